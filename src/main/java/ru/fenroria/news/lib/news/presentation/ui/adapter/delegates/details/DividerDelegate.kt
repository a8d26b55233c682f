/*
 * Claims DividerItem rows, inflates details_item_divider for them, and sets the holder's title
 * from the item on each bind.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.fenroria.news.R
import unnamed.DividerItem
import unnamed.inflate

/** The titled divider that DetailsFactory puts after an article's last test question. */
class DividerDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is DividerItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        DividerHolder(parent.inflate(R.layout.details_item_divider))

    /**
     * The casts rely on isForViewType: only rows this delegate claimed, with holders it created,
     * are bound here.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as DividerHolder).title.text = (items[position] as DividerItem).title
    }

    class DividerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The title view is looked up once per holder, so each bind only sets text.
         */
        val title: TextView = itemView.findViewById(R.id.title)
    }
}
