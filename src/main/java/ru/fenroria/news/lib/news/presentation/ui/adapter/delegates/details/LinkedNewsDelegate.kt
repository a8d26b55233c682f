/*
 * Builds a related-news block by hand inside the LinearLayout item view: a title row, one row per
 * link, and a "more" button that reveals the rows past the first three when the list is long. Each
 * bind rebuilds all children and records the link TextViews, so a font-ratio change resizes them
 * together. Tapping a row opens the link's url through FrameListener.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.CurrencyChartView
import unnamed.FontAwareViewHolder
import unnamed.FrameListener
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.Link
import unnamed.LinkedNewsBlock
import unnamed.RatingViewHolderCallbacks
import unnamed.StringRes
import unnamed.htmlToPlainText
import unnamed.inflate
import kotlin.math.roundToInt

class LinkedNewsDelegate(
        private val listener: FrameListener,
    private val fontController: CurrencyChartView
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is LinkedNewsBlock
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LinkedNewsHolder(
            parent.inflate(LayoutIds.details_linked_news_block),
            fontController
        )
    }

    override fun onBindViewHolder(
        items: List<Any>, position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as LinkedNewsHolder).bind(items[position] as LinkedNewsBlock)
    }

    inner class LinkedNewsHolder(itemView: View, private val fontController: CurrencyChartView) : FontAwareViewHolder(itemView, fontController), RatingViewHolderCallbacks {
        /**
         * Sets how many links show before the button, and child indexes depend on it. The title is
         * at 0, the visible links at 1 to 3, the button at 4, and the hidden links from 5 onward.
         */
        val visibleLimit = 3
        val container: LinearLayout
        private val textViews: ArrayList<TextView>
        private var textSize = 0f

        private fun addMoreButton(inflater: LayoutInflater) {
            val view = inflater.inflate(LayoutIds.details_linked_news_button, container, false)
            view.setOnClickListener { view -> onMoreClicked(view) }
            container.addView(view)
        }

        /**
         * With 6 links, childCount is 8, so the loop reveals children 5 to 7, which are the last
         * three links.
         */
        private fun onMoreClicked(view: View) {
            view.visibility = View.GONE
            // skip the title, the visible items and the "more" button
            var i = visibleLimit + 2
            val childCount = container.childCount
            while (i < childCount) {
                container.getChildAt(i).visibility = View.VISIBLE
                i++
            }
            itemView.requestLayout()
        }

        /**
         * An empty title falls back to the linked_list_title string resource.
         */
        private fun addTitle(s: String, inflater: LayoutInflater) {
            val view = inflater.inflate(LayoutIds.details_linked_news_title, container, false)
            val textView = view.findViewById<TextView>(IdRes.newsTitle)
            if (s.isNotEmpty()) {
                textView.text = s
            } else {
                textView.text = itemView.context.resources.getString(StringRes.linked_list_title)
            }
            container.addView(view)
        }

        fun bind(linkedNewsBlock: LinkedNewsBlock) {
            subscribeToFontRatio()
            val adjustment = fontController.getProgress()
            val inflater = LayoutInflater.from(itemView.context)
            // Both are cleared first because holders are reused. Without this, rows and TextView
            // references from the previous block would pile up.
            container.removeAllViews()
            textViews.clear()
            // True only for 5 or more links. With exactly 4 links, all four show and no button is
            // added.
            val hideMore = linkedNewsBlock.links.size > visibleLimit + 1
            val s = linkedNewsBlock.title
            addTitle(s, inflater)
            for (i in 0 until linkedNewsBlock.links.size) {
                // The button goes in just before the link at index visibleLimit, which places it
                // between the shown rows and the hidden rows.
                if (i == visibleLimit && hideMore) {
                    addMoreButton(inflater)
                }
                val link = linkedNewsBlock.links[i] as Link
                val view = inflater.inflate(LayoutIds.details_linked_news_item, container, false)
                val textView = view.findViewById<LinkTextView>(IdRes.title)
                // Each row overwrites textSize, so the last inflated row's layout size becomes the
                // base that applyFontRatio uses for every row.
                textSize = textView.textSize
                textViews.add(textView)
                // The current progress acts as the starting ratio. For example, 40px times 1.2
                // rounds to 48px.
                val size = (textSize * adjustment).roundToInt()
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
                textView.text = htmlToPlainText(link.title)
                textView.setOnClickListener { onItemClicked(link) }
                container.addView(view)
                if (i >= visibleLimit && hideMore) {
                    view.visibility = View.GONE
                }
            }
        }

        /**
         * Only the references are dropped here. The rows stay in the container until the next bind
         * removes them.
         */
        override fun recycle() {
            textViews.clear()
        }

        private fun onItemClicked(link: Link) {
            listener.openLink(link.url)
        }

        override fun applyFontRatio(ratio: Float) {
            val size = (textSize * ratio).roundToInt()
            for (textView in textViews) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
            }
        }

        init {
            container = itemView as LinearLayout
            textViews = ArrayList()
        }
    }
}
