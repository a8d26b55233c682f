/*
 * Renders ParagraphItem entries as the article lead. The text is set as HTML, and its links open
 * through FrameListener.openLink. Selection uses the app's menu via setupSelectionMenu. Text size
 * follows a ratio that arrives through FontAwareViewHolder with fontController, and the size read
 * from the inflated layout is the base that every ratio multiplies.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.news.presentation.utils.setupSelectionMenu
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.CurrencyChartView
import unnamed.FontAwareViewHolder
import unnamed.FrameListener
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.ParagraphItem
import unnamed.ScreenNavigator
import unnamed.inflate
import unnamed.setHtmlText
import kotlin.math.roundToInt

class LeadDelegate(
        private val listener: FrameListener,
    private val fontController: CurrencyChartView
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ParagraphItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LeadHolder(
            parent.inflate(LayoutIds.details_item_lead),
            fontController
        )
    }

    override fun onBindViewHolder(
        items: List<Any>, position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as LeadHolder).bind(items[position] as ParagraphItem)
    }

    inner class LeadHolder(itemView: View, fontController: CurrencyChartView) : FontAwareViewHolder(itemView, fontController) {

        private val titleView: TextView = itemView.findViewById(IdRes.lead)
        /**
         * Read once at construction, before any ratio is applied. Scaling therefore always starts
         * from the layout size and never compounds on a size that was already scaled.
         */
        private val textSize: Float = titleView.textSize

        fun bind(paragraphItem: ParagraphItem) {
            subscribeToFontRatio()
            setHtmlText(titleView, paragraphItem.text, object : ScreenNavigator {
                override fun navigateTo(link: String) {
                    listener.openLink(link)
                }
            })
            titleView.setupSelectionMenu(listener)
        }

        override fun applyFontRatio(ratio: Float) {
            // The size is set in pixels and rounded to a whole pixel. For example, a base of 48px
            // with ratio 1.15 gives 55.2, which rounds to 55px.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSize * ratio).roundToInt().toFloat())
        }
    }
}
