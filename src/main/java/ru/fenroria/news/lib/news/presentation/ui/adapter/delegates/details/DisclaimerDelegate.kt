/*
 * Shows an opinion disclaimer in a single TextView, which is the whole item layout, and scales its
 * text by the font ratio from the shared controller. The base size is read once from the inflated
 * view, so each ratio applies to the layout's size rather than to the size currently shown.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.CurrencyChartView
import unnamed.FontAwareViewHolder
import unnamed.LayoutIds
import unnamed.OpinionDisclaimerDetailItem
import unnamed.inflate

internal class TextDelegate(private val fontController: CurrencyChartView) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is OpinionDisclaimerDetailItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            DisclaimerViewHolder(parent.inflate(LayoutIds.details_item_opinion_disclaimer), fontController)

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as DisclaimerViewHolder)
                .bindDisclaimer(items[position] as OpinionDisclaimerDetailItem)
    }

    internal inner class DisclaimerViewHolder(itemView: View, fontController: CurrencyChartView)
        : FontAwareViewHolder(itemView, fontController) {

        private val textSize: Float

        fun bindDisclaimer(disclaimerItem: OpinionDisclaimerDetailItem) {
            subscribeToFontRatio()
            (itemView as TextView).setText(disclaimerItem.text)
        }

        override fun applyFontRatio(ratio: Float) {
            // Sizes are in pixels: a base of 40 px at a ratio of 1.25 gives 50 px, and rounding
            // means every ratio results in a whole pixel size.
            val textSize = (this.textSize * ratio).roundToInt()
            (itemView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        init {
            // The base size is captured once, in pixels, before any ratio is applied.
            textSize = (itemView as TextView).textSize
        }
    }
}
