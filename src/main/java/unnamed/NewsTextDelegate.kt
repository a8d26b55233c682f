/*
 * Renders text news rows for an AdapterDelegates RecyclerView: HTML titles with highlighted bold
 * fragments, clickable theme and rubric labels, format labels, a date, view and comment counters,
 * and a Glide-loaded photo. The holder's bind prepares the title through setHtmlText, which
 * rewrites <b> into a custom <bb> tag so that BoldTagHandler and ColorSpan color it instead of
 * plain bold. Label and row clicks go to CommentUpdater, and a row click also stamps the title
 * through TimestampBinder. viewMode picks between two photo and counter arrangements.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import org.xml.sax.XMLReader
import ru.fenroria.news.lib.core.entity.PageRequest
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.news.presentation.utils.updateComments
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

internal class NewsTextDelegate(
    private val listener: CommentUpdater,
    private val listItemStyle: TimestampBinder,
    private val newsStyle: NewsListParameter?,
    private val glide: RequestManager,
    private val viewMode: Int
) : AdapterDelegate<List<NewsListItem>>() {


    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsTextViewHolder(ViewUtils.inflate(parent, LayoutIds.list_item_news_text))
    }

    override fun isForViewType(items: List<NewsListItem>, position: Int): Boolean {
        // Only TextNewsItem entries are handled here, and the cast in onBindViewHolder relies on
        // this check.
        return items[position] is TextNewsItem
    }

    override fun onBindViewHolder(
        items: List<NewsListItem>, position: Int,
        holder: RecyclerView.ViewHolder, payloads: List<Any>
    ) {
        val textHolder = holder as NewsTextViewHolder
        textHolder.bind(items[position] as TextNewsItem, viewMode)
    }

    private inner class NewsTextViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val header: LinkTextView = itemView.findViewById(R.id.header)
        private val date: TextView = itemView.findViewById(R.id.date)
        private val views: TextView = itemView.findViewById(R.id.views)
        private val labelsLayout: FlexboxLayout = itemView.findViewById(R.id.labelsLayout)
        private val viewsIcon: ImageView = itemView.findViewById(R.id.viewsIcon)
        private val commentsIcon: ImageView = itemView.findViewById(R.id.commentsIcon)
        private val photo: ImageView = itemView.findViewById(R.id.photo)
        private val comments: TextView = itemView.findViewById(R.id.comments)
        /**
         * Built once per holder in init, because its colors are resolved from the item view's
         * context.
         */
        private val tagHandler: BoldTagHandler

        init {
            tagHandler = BoldTagHandler(
                ContextCompat.getColor(itemView.context, R.color.colorAccent),
                ContextCompat.getColor(itemView.context, R.color.white)
            )
        }

        /**
         * Html.fromHtml handles <b> itself and passes only unknown tags to a TagHandler, so every
         * path renames <b> to <bb> before parsing. The result is set as SPANNABLE.
         */
        private fun setHtmlText(text: String, view: TextView) {
            var spaCode = text
            // Only text carrying the nobr marker gets the non-breaking-space pass, and &amp; is
            // unescaped only on this path.
            if (spaCode.contains("<nobr class=\"_\">")) {
                try {
                    // The nobr open and close tags are swapped for the single characters á and é
                    // so that the loop below can track them one character at a time.
                    spaCode = spaCode
                        .replace("&amp;", "&")
                        .replace("<nobr class=\"_\">", "á")
                        .replace("</nobr>", "é")
                        .replace("<b>", "<bb>")
                        .replace("</b>", "</bb>")
                    // spaces inside <nobr> become non-breaking spaces
                    var flag = false
                    // Walks the text character by character. The open marker is dropped and sets
                    // flag, a space while flag is set becomes U+00A0, and the close marker itself
                    // becomes U+00A0 and clears flag. For example, 'a <nobr class="_">1 000</nobr>
                    // b' becomes 'a 1', a non-breaking space, '000', a non-breaking space, then '
                    // b'.
                    spaCode = spaCode.indices.map { i ->
                        val charAtI = spaCode[i]
                        when {
                            charAtI == 'á' -> {
                                flag = true
                                ""
                            }
                            flag && charAtI == ' ' -> "\u00A0"
                            charAtI == 'é' -> {
                                flag = false
                                "\u00A0"
                            }
                            else -> {
                                charAtI.toString()
                            }
                        }
                    }.reduce { acc, s -> acc + s }
                } catch (e: Exception) {
                    // On any failure the fallback starts again from the original text, so neither
                    // the non-breaking-space pass nor the &amp; unescape applies.
                    spaCode = text.replace("<b>", "<bb>").replace("</b>", "</bb>")
                }

            } else spaCode = spaCode.replace("<b>", "<bb>").replace("</b>", "</bb>")
            // From Android N the four-argument fromHtml with FROM_HTML_MODE_LEGACY is used, and
            // older versions use the three-argument form, both with the same tag handler.
            view.setText(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(spaCode, Html.FROM_HTML_MODE_LEGACY, null, tagHandler)
                else
                    Html.fromHtml(spaCode, null, tagHandler),
                TextView.BufferType.SPANNABLE
            )

        }

        private fun loadPhoto(url: String) {
            // Requests have no animation, show the background_middle color while loading, and are
            // center-cropped into the photo view.
            val photoRequestOptions = RequestOptions().dontAnimate()
                .placeholder(R.color.background_middle) as RequestOptions
            val options = photoRequestOptions
                .centerCrop() as RequestOptions
            glide
                .load(Uri.parse(url))
                .apply(options)
                .into(photo)
        }


        fun bind(listNewsItem: TextNewsItem, viewMode: Int) {
            val news = listNewsItem.newsDetails
            // The &zwj; entity puts an invisible zero-width joiner before the title.
            setHtmlText("&zwj;" + news.title, header)
            // The last-visited timestamp is handed to TimestampBinder together with the header
            // view.
            listItemStyle.bindTimestamp(header, news.lastVisitedTimeStamp)
            // Holders are recycled, so labels from the previous item are removed before new ones
            // are added. Themes come first, then rubrics, then formats.
            labelsLayout.removeAllViews()
            if (news.themes.isNotEmpty()) {
                // Themes whose id string equals newsStyle.theme (the list's theme id) are left out. Without newsStyle
                // every theme gets a label. Theme labels reuse the format label layout.
                news.themes
                    .map { it -> Pair(it, it.id.toString()) }
                    .filter { it.second != newsStyle?.theme }
                    .forEach { item ->
                        val labelView = ViewUtils.inflate(labelsLayout, LayoutIds.view_format_label) as TextView
                        labelView.text = item.first.name
                        labelsLayout.addView(labelView)
                        labelView.setOnClickListener {
                            listener.updateText(item.first.id, item.first.name)
                        }
                    }
            }
            if (news.rubrics.isNotEmpty()) {
                for (item in news.rubrics) {
                    // Rubric labels use their own layout and report clicks through updateTitle.
                    val labelView = ViewUtils.inflate(labelsLayout, LayoutIds.view_rubric_label) as TextView
                    labelView.text = item.name
                    labelsLayout.addView(labelView)
                    labelView.setOnClickListener {
                        listener.updateTitle(item.id, item.name)
                    }
                }
            }
            if (news.formats.isNotEmpty()) {
                // Format labels get no click listener.
                for (item in news.formats) {
                    val labelView = ViewUtils.inflate(labelsLayout, LayoutIds.view_format_label) as TextView
                    labelView.text = item.name
                    labelsLayout.addView(labelView)
                }
            }
            date.text = DateImageUtils.formatDate(news.publishAt, DateImageUtils.dateTimeFullFormat, false)
            // A row click stamps the header with the current time, then reports the news id and
            // adapterPosition to updateRating.
            itemView.setOnClickListener {
                listItemStyle.bindTimestamp(header, System.currentTimeMillis())
                listener.updateRating(news.id, adapterPosition)
            }

            // A zero view count hides both the number and its icon.
            if (news.viewsCount != 0L) {
                ViewUtils.setVisible(views, true)
                ViewUtils.setVisible(viewsIcon, true)
                views.text = news.viewsCount.toString()
            } else {
                ViewUtils.setVisible(views, false)
                ViewUtils.setVisible(viewsIcon, false)
            }
            updateComments(comments, commentsIcon, news.commentsCount, itemView.context)
            // When viewMode is 478, the photo is shown only if the main photo URL is non-empty,
            // views are gone, and comments are made invisible so they keep their space. Any other
            // value leaves the counters as set above and always requests a photo, using an empty
            // URL when the item has no main photo.
            if (viewMode == 478) {

                    if (news.mainPhoto?.imageUrl.isNullOrEmpty())
                        ViewUtils.gone(photo)
                    else {
                        ViewUtils.visible(photo)
                        val url = news.mainPhoto?.imageUrl ?: ""
                        // The photo view's layout width is sent as the limit for the resized URL.
                        loadPhoto(DateImageUtils.getResizedUrl(PageRequest(url, limit = photo.layoutParams.width)))
                    }


                ViewUtils.gone(views)
                ViewUtils.gone(viewsIcon)
                ViewUtils.invisible(comments)
                ViewUtils.invisible(commentsIcon)
            } else {
                val url = news.mainPhoto?.imageUrl ?: ""
                loadPhoto(
                    DateImageUtils.getResizedUrl(
                        PageRequest(url, limit = photo.layoutParams.width)
                    )
                )
            }
        }
    }

    /**
     * Turns <bb>...</bb> into a ColorSpan. The opening tag leaves a zero-length marker span at the
     * current end of the output, and the closing tag replaces the latest marker with a ColorSpan
     * covering everything appended since.
     */
    class BoldTagHandler internal constructor(
        private val backgroundColor: Int,
        private val textColor: Int
    ) : Html.TagHandler {

        /**
         * A private marker type, so that findLastSpan sees only markers placed by this handler.
         */
        private class BoldSpan

        override fun handleTag(opening: Boolean, tag: String?, output: Editable?, xmlReader: XMLReader?) {
            if (tag != null && tag.equals("bb", ignoreCase = true)) {
                if (opening) {
                    openSpan(output as SpannableStringBuilder, BoldSpan())
                } else {
                    applySpan(
                        output as SpannableStringBuilder, BoldSpan::class.java,
                        ColorSpan(backgroundColor, textColor)
                    )
                }
            }
        }

        private fun openSpan(output: SpannableStringBuilder, span: Any) {
            val length = output.length
            // A SPAN_MARK_MARK span of zero length stays at its position while text is appended
            // after it, so its start still marks where the bold text began.
            output.setSpan(span, length, length, Spannable.SPAN_MARK_MARK)
        }

        private fun <T> applySpan(output: SpannableStringBuilder, kind: Class<T>, span: Any) {
            val end = output.length
            val lastSpan = findLastSpan(output, kind)
            val start = output.getSpanStart(lastSpan)
            output.removeSpan(lastSpan)
            // If the marker sits at 4 and the output now has length 9, the ColorSpan covers 4 to
            // 9. An empty <bb></bb> leaves start equal to end, so the marker is removed and no
            // color span is added.
            if (start != end) {
                output.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        private fun <T> findLastSpan(output: Spanned, kind: Class<T>): Any? {
            val objs = output.getSpans(0, output.length, kind)
            // Returns the last of the spans that getSpans reports, or null when there are none.
            return if (objs.isEmpty()) {
                null
            } else {
                objs[objs.size - 1]
            }
        }

    }

    /**
     * Sets both the background color and the text color on the paint. As an UpdateAppearance span
     * it changes only how text is drawn, not its measurements.
     */
    class ColorSpan(private val backgroundColor: Int, private val textColor: Int) : CharacterStyle(),
        UpdateAppearance {

        override fun updateDrawState(tp: TextPaint) {
            tp.bgColor = backgroundColor
            tp.color = textColor
        }
    }

}
