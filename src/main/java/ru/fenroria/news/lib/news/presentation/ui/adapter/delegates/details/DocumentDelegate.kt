/*
 * Shows a document entry as an icon chosen from the item's type and an underlined plain-text
 * description. A tap on the whole row goes to the listener's openDocument. bind first calls
 * subscribeToFontRatio, then fills in the icon, the description and the click handler.
 * applyFontRatio rescales the description from the text size the layout gave it when the holder
 * was built.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.fenroria.news.lib.core.entity.DocumentDetailItem
import ru.fenroria.news.lib.news.R
import unnamed.FontAwareViewHolder
import unnamed.CurrencyChartView
import ru.fenroria.news.lib.news.presentation.utils.DocumentIconType
import unnamed.FrameListener
import unnamed.HtmlTextUtils
import unnamed.inflate

class DocumentDelegate(
        private val listener: FrameListener,
        private val fontController: CurrencyChartView) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is DocumentDetailItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as DocumentViewHolder).bind(items[position] as DocumentDetailItem)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            DocumentViewHolder(parent.inflate(R.layout.details_item_document), fontController)

    private inner class DocumentViewHolder(itemView: View, fontController: CurrencyChartView)
        : FontAwareViewHolder(itemView, fontController) {
        private val description: TextView = itemView.findViewById(R.id.description)
        private val typeIcon: ImageView = itemView.findViewById(R.id.typeIcon)
        // Captured once from the inflated layout, in pixels. Every ratio scales from this same
        // base, so sizes do not compound on an earlier scaled size.
        private val baseTextSize = description.textSize

        private fun bindDescription(text: String) {
            // An empty description hides the view. The non-empty branch sets VISIBLE again because
            // a reused holder may still be GONE from an earlier item.
            if (text.isNotEmpty()) {
                val spannable = SpannableString(HtmlTextUtils.htmlToPlainText(text))
                // The underline covers the whole converted text, from 0 to its length, and no span
                // flags are set.
                spannable.setSpan(UnderlineSpan(), 0, spannable.length, 0)
                description.text = spannable
                description.visibility = View.VISIBLE
            } else {
                description.visibility = View.GONE
            }
        }

        private fun bindIcon(type: String) {
            // DocumentIconType.from maps the raw type string to an entry, and that entry's iconRes
            // is loaded as the drawable.
            typeIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, DocumentIconType.from(type).iconRes))
        }

        fun bind(documentItem: DocumentDetailItem) {
            subscribeToFontRatio()
            bindIcon(documentItem.type)
            bindDescription(documentItem.description)
            // The listener is replaced on each bind so a tap always opens the item now shown, not
            // one from an earlier bind.
            itemView.setOnClickListener { listener.openDocument(documentItem) }
        }

        override fun applyFontRatio(ratio: Float) {
            // Example: a 42 px base at ratio 1.25 gives 52.5, which Math.round turns into 53 px.
            description.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(baseTextSize * ratio).toFloat())
        }
    }
}
