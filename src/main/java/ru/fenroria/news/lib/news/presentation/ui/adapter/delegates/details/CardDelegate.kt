/*
 * Renders CardItem entries of a mixed RecyclerView list. The delegate claims positions holding a
 * CardItem, inflates the card title layout into a CardHolder, and binds the item's id as plain
 * text and its header as HTML, with a selection menu on the id. CardHolder is a
 * FontAwareViewHolder, so every bind subscribes to the font ratio, and applyFontRatio resizes both
 * texts relative to the sizes the layout had when the holder was built.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.ui.widget.LinkTextView
import ru.fenroria.news.lib.news.presentation.utils.setupSelectionMenu
import unnamed.CardItem
import unnamed.CurrencyChartView
import unnamed.FontAwareViewHolder
import unnamed.FrameListener
import unnamed.HtmlTextUtils
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.ViewUtils
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlin.math.roundToInt

class CardDelegate(
    private val listener: FrameListener,
    private val fontController: CurrencyChartView
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is CardItem

    override fun onCreateViewHolder(parent: ViewGroup): CardHolder =
        CardHolder(ViewUtils.inflate(parent, LayoutIds.item_card_title), fontController)

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        holder as CardHolder
        holder.bindCard(items[position] as CardItem, listener)
    }

    class CardHolder(
        itemView: View,
        fontController: CurrencyChartView
    ) : FontAwareViewHolder(itemView, fontController) {

        val idView: LinkTextView? = itemView.findViewById(IdRes.tvIdCard)
        val headerView: LinkTextView? = itemView.findViewById(IdRes.tvHeaderCard)
        /**
         * Base sizes are read once, in pixels, when the holder is created, so every ratio scales
         * from the layout size and never compounds on a size that is already scaled.
         */
        private val idTextSize: Float = (idView as TextView).textSize
        private val headerTextSize: Float = (headerView as TextView).textSize

        fun bindCard(card: CardItem, listener: FrameListener) {
            subscribeToFontRatio()
            idView?.text = card.id.toString()
            if (headerView != null) {
                HtmlTextUtils.setHtmlText(headerView, card.header, null)
            }
            if (idView != null) {
                setupSelectionMenu(idView, listener)
            }
        }

        override fun applyFontRatio(ratio: Float) {
            // Example: a 30 px id with ratio 1.25 gives 37.5, which roundToInt makes 38 px.
            // COMPLEX_UNIT_PX is used because textSize is already in pixels.
            val idSize = (idTextSize * ratio).roundToInt()
            (idView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, idSize.toFloat())

            val headerSize = (headerTextSize * ratio).roundToInt()
            (headerView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, headerSize.toFloat())
        }
    }
}
