/*
 * Renders article paragraphs as HTML in a LinkTextView and sends link taps and text selection
 * actions to the FrameListener. The paragraph text goes through decodeNobrText before setHtmlText,
 * and the navigator forwards each tapped link to listener.openLink. Font scaling works like the
 * disclaimer row: the view's initial pixel size is kept and multiplied by each ratio the
 * controller delivers.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.news.presentation.utils.setupSelectionMenu
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.CurrencyChartView
import unnamed.FontAwareViewHolder
import unnamed.FrameListener
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.ParagraphDetailItem
import unnamed.ScreenNavigator
import unnamed.decodeNobrText
import unnamed.inflate
import unnamed.setHtmlText

internal class ParagraphDelegate(
        private val listener: FrameListener,
        private val fontController: CurrencyChartView
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is ParagraphDetailItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ParagraphViewHolder(parent.inflate(LayoutIds.details_item_paragraph), fontController)

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as ParagraphViewHolder)
                .bindParagraph(items[position] as ParagraphDetailItem)
    }

    internal inner class ParagraphViewHolder(itemView: View, fontController: CurrencyChartView) : FontAwareViewHolder(itemView, fontController) {

        private val paragraphView: LinkTextView
        private val textSize: Float

        fun bindParagraph(paragraphItem: ParagraphDetailItem) {
            subscribeToFontRatio()
            // A new ScreenNavigator is created on each bind; it captures only the delegate's
            // listener, not the item.
            paragraphView.setHtmlText(paragraphItem.text.decodeNobrText(), object : ScreenNavigator {
                override fun navigateTo(link: String) {
                    listener.openLink(link)
                }
            })
            paragraphView.setupSelectionMenu(listener)
        }

        override fun applyFontRatio(ratio: Float) {
            // For example, a base of 42 px at a ratio of 1.1 is 46.2, which rounds to 46 px.
            // Scaling always starts from the stored base, so successive ratios do not compound.
            val textSize = (this.textSize * ratio).roundToInt()
            paragraphView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        init {
            paragraphView = itemView.findViewById(IdRes.paragraph)
            // The base size is read right after the view lookup, before any ratio is applied.
            textSize = paragraphView.textSize
        }
    }
}
