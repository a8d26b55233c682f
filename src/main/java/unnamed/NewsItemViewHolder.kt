/*
 * Fills one news list row. It adds label chips for themes, rubrics and formats, then sets the
 * title, comment and view counters and a Glide-loaded main photo. bindNews does all the setup and
 * sends theme, rubric and whole-row taps to a SectionClickListener. recycle clears the photo when
 * the row is reused. The placeholder drawable and both title colours are resolved once, when the
 * holder is built.
 */
package unnamed

import android.content.res.Configuration
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.news.presentation.utils.setReadColor
import ru.fenroria.news.lib.news.presentation.utils.updateComments

class NewsItemViewHolder(private val glideManager: RequestManager, itemView: View) :
    RatingViewHolderCallbacks, RecyclerView.ViewHolder(itemView) {

    private val mainPhoto = itemView.findViewById<ImageView>(GazetaRes.mainPhoto)
    val titleView: LinkTextView = itemView.findViewById(GazetaRes.title)
    private val labelsLayout: FlexboxLayout = itemView.findViewById(GazetaRes.labelsLayout)
    private val viewsText = itemView.findViewById<TextView>(GazetaRes.views)
    private val commentsText = itemView.findViewById<TextView>(GazetaRes.comments)
    private val commentsIcon = itemView.findViewById<ImageView>(GazetaRes.commentsIcon)
    private val viewsIcon = itemView.findViewById<ImageView>(GazetaRes.viewsIcon)
    private val accentLine = itemView.findViewById<View>(GazetaRes.accentLine)
    private val textColor = ContextCompat.getColor(itemView.context, ColorsRes.text_color)
    private val readMarkTextColor = ContextCompat.getColor(itemView.context, ColorsRes.read_mark_text_color)

    /**
     * Picks the night or day placeholder from the current UI mode. If resource lookup throws, it
     * falls back to 0, meaning no placeholder resource.
     */
    private val placeholderRes: Int = try {
        if (itemView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            DrawableRes.ic_acticle_place_holder_night
        } else {
            DrawableRes.ic_acticle_place_holder
        }
    } catch (e: Exception) {
        0
    }

    /**
     * Clears the photo so a recycled row does not keep showing the previous article's image.
     */
    override fun recycle() {
        ImageUtils.clearImages(mainPhoto)
    }

    fun bindNews(newsData: NewsDetails, accentVisibility: Boolean, onSectionClickListener: SectionClickListener, layoutMode: Int) {
        // Holders are reused, so chips from the previous article are removed before new ones are
        // inflated.
        labelsLayout.removeAllViews()
        val inflater = LayoutInflater.from(itemView.context)

        if (newsData.themes.isNotEmpty()) {
            // Theme chips use the format-label layout but are clickable, opening the section item
            // by id and name.
            newsData.themes.forEach {
                val view = inflater.inflate(LayoutsRes.view_format_label_digest, labelsLayout, false)
                view.findViewById<TextView>(GazetaRes.formatLabel).apply {
                    text = it.name
                }
                labelsLayout.addView(view)

                view.setOnClickListener { v: View ->
                    onThemeClicked(onSectionClickListener, it, v)
                }
            }
        }

        if (newsData.rubrics.isNotEmpty()) {
            // Tapping a rubric chip calls onSectionCommentsClicked rather than
            // onSectionItemOpened.
            newsData.rubrics.forEach {
                val view = inflater.inflate(LayoutsRes.view_rubric_label_digest, labelsLayout, false)
                view.findViewById<TextView>(GazetaRes.rubricLabel).apply {
                    text = it.name
                }
                labelsLayout.addView(view)

                view.setOnClickListener { v: View ->
                    onRubricClicked(onSectionClickListener, it, v)
                }
            }
        }

        if (newsData.formats.isNotEmpty()) {
            // Format chips get no click listener, so they are display-only.
            newsData.formats.forEach {
                val view = inflater.inflate(LayoutsRes.view_format_label_digest, labelsLayout, false)
                view.findViewById<TextView>(GazetaRes.formatLabel).apply {
                    text = it.name
                }
                labelsLayout.addView(view)
            }
        }

        accentLine.setVisible(accentVisibility)
        titleView.text = htmlToPlainText(newsData.title)

        // Read-state title colouring applies only in dark mode, choosing between textColor and
        // readMarkTextColor.
        if (itemView.context.isDarkModeEnabled) {
            setReadColor(titleView, newsData, textColor, readMarkTextColor)
        }

        updateComments(commentsText, commentsIcon, newsData.commentsCount, itemView.context)
        viewsText.text = newsData.viewsCount.toString()

        // this layout mode drops the views counter and hides the comments counter
        if (layoutMode == 478) {
            // gone removes the views counter from the layout entirely, while invisible keeps the
            // comments counter's space so the row layout does not shift.
            viewsText.gone()
            viewsIcon.gone()
            commentsText.invisible()
            commentsIcon.invisible()
        }

        // A missing photo becomes an empty URL, which is still passed through resizing and to
        // Glide, where the placeholder shows.
        val imageUrl = newsData.mainPhoto?.imageUrl ?: ""
        val screenWidth = getScreenWidth(itemView.context)
        // Requests an image sized to the screen width so the full-width photo is not fetched
        // larger than needed.
        loadImage(getResizedUrl(PageRequest(url = imageUrl, limit = screenWidth)))

        itemView.setOnClickListener { v: View ->
            onNewsClicked(
                onSectionClickListener,
                newsData,
                v
            )
        }
    }

    private fun loadImage(url: String) {
        // No animation and a centre crop keep recycled rows from flashing or distorting while
        // images load.
        val options = RequestOptions()
            .placeholder(placeholderRes)
            .dontAnimate()
            .centerCrop()
        glideManager
            .load(Uri.parse(url))
            .apply(options)
            .into(mainPhoto)
    }

    private fun onThemeClicked(onSectionClickListener: SectionClickListener, it: CategoryItem, v: View) {
        onSectionClickListener.onSectionItemOpened(it.id, it.name)
    }

    private fun onRubricClicked(onSectionClickListener: SectionClickListener, it: CategoryItem, v: View) {
        onSectionClickListener.onSectionCommentsClicked(it.id, it.name)
    }

    /**
     * In dark mode the title turns to the read colour at once, matching what setReadColor shows on
     * the next bind.
     */
    private fun onNewsClicked(onSectionClickListener: SectionClickListener, newsData: NewsDetails, v: View) {
        onSectionClickListener.onSectionOpened(newsData.id)
        if (itemView.context.isDarkModeEnabled) {
            titleView.setTextColor(ContextCompat.getColor(itemView.context, ColorsRes.read_mark_text_color))
        }
    }
}
