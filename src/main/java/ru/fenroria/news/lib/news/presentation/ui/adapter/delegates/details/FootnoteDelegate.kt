/*
 * Shows a FootnoteItem as HTML in a row whose root view is itself the TextView. Paragraph tags are
 * stripped from the text, and a tapped link is passed to the listener's openLink. The text size is
 * scaled by the font ratio from the size the layout had when the holder was built.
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
import unnamed.FootnoteItem
import unnamed.FrameListener
import unnamed.LayoutIds
import unnamed.ScreenNavigator
import unnamed.inflate
import unnamed.setHtmlText

class FootnoteDelegate constructor(
    private val listener: FrameListener,
    private val fontController: CurrencyChartView
) : AdapterDelegate<List<Any>>() {

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FootnoteViewHolder(
            parent.inflate(LayoutIds.details_item_footnote),
            fontController
        )
    }

    protected override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is FootnoteItem
    }

    protected override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as FootnoteViewHolder).bindFootnote(items[position] as FootnoteItem)
    }

    inner class FootnoteViewHolder constructor(
        itemView: View,
        fontController: CurrencyChartView
    ) :
        FontAwareViewHolder(itemView, fontController) {

        /**
         * The cast requires the footnote layout's root to be a TextView. The size is read once, so
         * later scaling always starts from the layout's value.
         */
        private val textSize: Float = (itemView as TextView).textSize

        fun bindFootnote(footnoteItem: FootnoteItem) {
            subscribeToFontRatio()
            var text: String = footnoteItem.text
            // Only exact "<p>" and "</p>" are removed, so "<p>See note</p>" becomes "See note". A
            // tag with attributes, such as <p class="x">, is kept.
            text = text.replace("<p>", "")
            text = text.replace("</p>", "")
            setHtmlText(
                this.itemView as TextView,
                text,
                object : ScreenNavigator {
                    override fun navigateTo(link: String) {
                        listener.openLink(link)
                    }
                }
            )
        }

        /**
         * For example, 36px at a ratio of 0.9 gives 32.4, which rounds to 32px and is applied as
         * raw pixels.
         */
        protected override fun applyFontRatio(fontRatio: Float) {
            val textPixels = (this.textSize * fontRatio).roundToInt()
            (this.itemView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textPixels.toFloat())
        }
    }
}
