/*
 * Displays a reference item as one HTML text view whose links are routed to the FrameListener's
 * openLink. The delegate keeps the listener and hands it to the holder's bind on every call. The
 * holder itself stores only its TextView.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.ReferenceDetailItem
import ru.fenroria.news.lib.news.R
import unnamed.FrameListener
import unnamed.HtmlTextUtils
import unnamed.ScreenNavigator
import unnamed.inflate

class ReferenceDelegate(private val listener: FrameListener) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is ReferenceDetailItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as ReferenceViewHolder).bind(items[position] as ReferenceDetailItem, listener)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            ReferenceViewHolder(parent.inflate(R.layout.details_item_reference))

    inner class ReferenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val text: TextView = itemView.findViewById(R.id.reference)

        fun bind(referenceItem: ReferenceDetailItem, listener: FrameListener) {
            // Each bind builds a new ScreenNavigator that captures the given listener. The view's
            // visibility is never changed, so a row with empty reference text stays shown.
            HtmlTextUtils.setHtmlText(text, referenceItem.text, object : ScreenNavigator {
                override fun navigateTo(link: String) = listener.openLink(link)
            })
        }
    }
}
