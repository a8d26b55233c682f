/*
 * Displays a plain divider line for EmptyOutcomeHandler items. The item supplies nothing to show,
 * so binding does nothing, and LineHolder only wraps the inflated item_line view.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.EmptyOutcomeHandler
import unnamed.LayoutIds
import unnamed.inflate

class LineDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is EmptyOutcomeHandler
    }

    override fun onCreateViewHolder(parent: ViewGroup): LineHolder {
        return LineHolder(parent.inflate(
            LayoutIds.item_line)
        )
    }

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }

    class LineHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
