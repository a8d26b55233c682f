package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlin.math.roundToInt
import unnamed.CurrencyChartView
import unnamed.DetailsItem
import unnamed.FontAwareViewHolder
import unnamed.FrameListener
import unnamed.LayoutIds
import unnamed.inflate

/**
 * A photo of the article shown as a line of clickable text (DetailsItem): its title, or its author
 * when it has no title. A tap opens the photo through the article's listener (openDetailsItem).
 * The text follows the reader's text scale.
 */
class ClickableTextDelegate(
    private val listener: FrameListener,
    private val fontController: CurrencyChartView
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is DetailsItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ClickableTextViewHolder(parent.inflate(LayoutIds.details_item_opinion_disclaimer), fontController)

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as ClickableTextViewHolder).bind(items[position] as DetailsItem)
    }

    inner class ClickableTextViewHolder(itemView: View, fontController: CurrencyChartView) :
        FontAwareViewHolder(itemView, fontController) {

        /** The layout's text size, which every ratio scales from. */
        private val baseTextSize: Float = (itemView as TextView).textSize

        fun bind(item: DetailsItem) {
            subscribeToFontRatio()
            val photo = item.content
            (itemView as TextView).text = photo.imageTitle?.takeIf { it.isNotEmpty() } ?: photo.author.orEmpty()
            itemView.setOnClickListener { listener.openDetailsItem(item) }
        }

        override fun applyFontRatio(ratio: Float) {
            (itemView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, (baseTextSize * ratio).roundToInt().toFloat())
        }
    }
}
