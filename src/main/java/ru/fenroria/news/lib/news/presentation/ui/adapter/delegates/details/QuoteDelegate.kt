/*
 * Binds a quote item to a view with the quote text and an optional author line. Both are rendered
 * as HTML, and no link handler is passed to HtmlTextUtils. The delegate accepts QuoteItem
 * positions and casts the holder and the item in onBindViewHolder.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.QuoteItem
import ru.fenroria.news.lib.news.R
import unnamed.HtmlTextUtils
import unnamed.inflate
import unnamed.setVisible

class QuoteDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is QuoteItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as QuoteViewHolder).bind(items[position] as QuoteItem)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            QuoteViewHolder(parent.inflate(R.layout.details_item_quote))

    private inner class QuoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val quoteText: TextView = itemView.findViewById(R.id.quote)
        private val authorText: TextView = itemView.findViewById(R.id.author)

        fun bind(quoteItem: QuoteItem) {
            // The quote text is always set, even when it is empty.
            HtmlTextUtils.setHtmlText(quoteText, quoteItem.text, null)
            // Visibility follows whether the author is empty. The author text is replaced only
            // when non-empty, so a hidden author line can keep an earlier item's text.
            authorText.setVisible(quoteItem.author.isNotEmpty())
            if (quoteItem.author.isNotEmpty())
                HtmlTextUtils.setHtmlText(authorText, quoteItem.author, null)
        }
    }
}
