/*
 * Renders article rows in a delegate-based RecyclerView list of mixed items. The delegate claims
 * positions that hold an article item, either bare or wrapped in a SectionItem. It inflates the
 * small article layout and passes the article data to an inner view holder. The holder fills in
 * label chips, the title, counters and the photo, and sends clicks to the shared
 * SectionClickListener. Every holder uses the same Glide RequestManager and layoutFlag.
 */
package unnamed

import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.android.flexbox.FlexboxLayout
import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.news.presentation.utils.setReadColor
import ru.fenroria.news.lib.news.presentation.utils.updateComments
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.bumptech.glide.request.RequestOptions

class ArticleListAdapter(private val onSectionClickListener: SectionClickListener, private val glide: RequestManager, private val layoutFlag: Int) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(item: List<Any>, position: Int): Boolean {
        return isSupported(item as List<*>, position)
    }

    override fun onBindViewHolder(item: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        bindHolder(item as List<*>, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ArticleViewHolder(parent.inflate(LayoutIds.list_small_article))
    }

    protected fun isSupported(items: List<*>, position: Int): Boolean {
        val `object` = items[position]
        // Because && binds tighter than ||, this accepts a SectionItem wrapping an
        // ArticleSectionItem, or a bare ArticleSectionItem. A SectionItem wrapping anything else
        // is rejected.
        return `object` is SectionItem && `object`.item is ArticleSectionItem || `object` is ArticleSectionItem
    }

    /**
     * Payloads are ignored, so every update rebinds the whole row.
     */
    protected fun bindHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        val sectionItem = items.get(position)
        val viewHolder = holder as ArticleViewHolder
        val articleSectionItem: ArticleSectionItem
        // Only wrapped items carry section layout params, so only they have decorate applied to
        // the row view.
        if (sectionItem is SectionItem) {
            articleSectionItem = sectionItem.item as ArticleSectionItem
            val params = sectionItem.sectionLayoutParams
            params.decorate(viewHolder.itemView)
        } else {
            articleSectionItem = sectionItem as ArticleSectionItem
        }
        viewHolder.bind(articleSectionItem.getArticleData())
    }

    private inner class ArticleViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView), Recyclable {
        private val photoView: ImageView
        val titleView: TextView
        private val labelsLayout: FlexboxLayout

        private val viewsCountView: TextView
        private val commentsCountView: TextView
        private val commentsIconView: ImageView
        private val viewsIconView: ImageView

        private val textColor: Int
        private val readMarkTextColor: Int
        private val placeholderRes: Int


        /**
         * Views, colours and the placeholder are resolved once per holder and reused on every
         * bind.
         */
        init {
            photoView = itemView.findViewById<View>(IdRes2.mainPhoto) as ImageView
            titleView = itemView.findViewById<View>(IdRes2.title) as TextView
            labelsLayout = itemView.findViewById<View>(IdRes2.labelsLayout) as FlexboxLayout
            viewsCountView = itemView.findViewById<View>(IdRes2.views) as TextView
            commentsCountView = itemView.findViewById<View>(IdRes2.comments) as TextView
            commentsIconView = itemView.findViewById<View>(IdRes2.commentsIcon) as ImageView
            viewsIconView = itemView.findViewById<View>(IdRes2.viewsIcon) as ImageView
            textColor = ContextCompat.getColor(itemView.getContext(), ColorRes.text_color)
            readMarkTextColor = ContextCompat.getColor(itemView.getContext(), ColorRes.read_mark_text_color)
            // The placeholder follows the night-mode bits of the current configuration. If the
            // lookup throws, placeholderRes is left at 0.
            placeholderRes = try {

                val nightModeFlags = itemView.getContext().getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK
                if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                    DrawableResources.ic_acticle_place_holder_night
                } else {
                    DrawableResources.ic_acticle_place_holder
                }
            } catch (e: Exception) {
                0
            }

        }

        fun bind(newsData: NewsDetails2) {
            // Holders are reused across rows, so old label views must be cleared. Otherwise chips
            // from earlier articles would pile up.
            labelsLayout.removeAllViews()

            // Labels are added in order: themes, then rubrics, then formats. Themes use the format
            // label layout but open through onSectionItemOpened.
            if (newsData.themes.isNotEmpty()) {
                for (theme in newsData.themes) {
                    val labelView = labelsLayout.inflate(LayoutIds.view_format_label_digest)
                    (labelView.findViewById<View>(IdRes2.formatLabel) as TextView).setText(theme.name)
                    labelView.setOnClickListener { view -> onFormatClick(theme, view) }
                    labelsLayout.addView(labelView)
                }
            }
            if (newsData.rubrics.isNotEmpty()) {
                for (rubric in newsData.rubrics) {
                    val labelView = labelsLayout.inflate(LayoutIds.view_rubric_label_digest)
                    (labelView.findViewById<View>(IdRes2.rubricLabel) as TextView).setText(rubric.name)
                    labelView.setOnClickListener { view -> onRubricClick(rubric, view) }
                    labelsLayout.addView(labelView)
                }
            }
            // Unlike themes and rubrics, format labels get no click listener.
            if (newsData.formats.isNotEmpty()) {
                for (format in newsData.formats) {
                    val labelView = labelsLayout.inflate(LayoutIds.view_format_label_digest)
                    (labelView.findViewById<View>(IdRes2.formatLabel) as TextView).setText(format.name)
                    labelsLayout.addView(labelView)
                }
            }
            HtmlTextUtils.setHtmlText(titleView, newsData.title, null)
            setReadColor(titleView, newsData, textColor, readMarkTextColor)
            updateComments(commentsCountView, commentsIconView, newsData.commentsCount, itemView.getContext())
            viewsCountView.setText(newsData.viewsCount.toString())

            // A missing main photo gives an empty URL, which goes through getResizedUrl along with
            // the screen width.
            val url = newsData.mainPhoto?.imageUrl ?: ""
            loadPhoto(DateImageUtils.getResizedUrl(
                    PageRequest(url, 0, 0, DateImageUtils.getScreenWidth(itemView.getContext()), false)))



            // Each bind replaces the listener, so a click always reports the article currently
            // bound.
            itemView.setOnClickListener { view -> onNewsClick(newsData, this@ArticleViewHolder, view) }

            // layoutFlag is fixed for the adapter, so all its holders behave alike. With 478, the
            // views counter and icon are hidden and the comments pair is shown. With any other
            // value, visibility is left unchanged here.
            if (layoutFlag == 478) {
                hide(viewsCountView)
                hide(viewsIconView)
                show(commentsCountView)
                show(commentsIconView)
            }
        }

        /**
         * Rubric labels report the rubric's id and name through onSectionCommentsClicked.
         */
        private fun onRubricClick(rubric: CategoryItem, view: View) {
            onSectionClickListener.onSectionCommentsClicked(rubric.id, rubric.name)
        }

        /**
         * Besides reporting the id, this switches the title to the read-mark colour at once,
         * without waiting for a rebind.
         */
        private fun onNewsClick(newsData: NewsDetails2, holder: ArticleViewHolder, view: View) {
            onSectionClickListener.onSectionOpened(newsData.id)
            holder.titleView.setTextColor(ContextCompat.getColor(holder.itemView.context, ColorRes.read_mark_text_color))
        }

        private fun onFormatClick(theme: CategoryItem, view: View) {
            onSectionClickListener.onSectionItemOpened(theme.id, theme.name)
        }

        /**
         * Animations are off and the image is center-cropped. The placeholder shows until the load
         * finishes.
         */
        private fun loadPhoto(src: String) {
            val options = RequestOptions().dontAnimate().placeholder(placeholderRes).centerCrop()
            glide.load(Uri.parse(src)).apply(options).into(photoView)
        }

        override fun recycle() {
            clearImages(photoView)
        }
    }
}
