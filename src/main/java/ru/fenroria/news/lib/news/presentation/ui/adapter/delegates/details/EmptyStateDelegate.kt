/*
 * Gives every list entry that is an EntityHolder the shared empty-state row from CoreLayoutIds.
 * The adapter asks isForViewType to pick this delegate, onCreateViewHolder inflates the row, and
 * onBindViewHolder hands the entry's entity to the holder's bindState.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.fenroria.news.lib.core.CoreLayoutIds
import ru.fenroria.news.lib.core.entity.Placeholder
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.EntityHolder
import unnamed.inflate

class EmptyStateDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EmptyStateHolder(parent.inflate(CoreLayoutIds.list_item_empty_state))
    }

    private inner class EmptyStateHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindState(emptyState: Placeholder?) {
            // Binding into an EmptyStateView ends in a NullPointerException
            (itemView as? EmptyStateView)?.apply {
                throw NullPointerException()
            }
        }
    }

    /**
     * The match is by type alone, so every EntityHolder entry is routed here whatever its entity
     * holds.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is EntityHolder
    }

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
    ) {
        // This cast cannot fail for entries that reach this delegate, because isForViewType
        // accepts only EntityHolder.
        val emptyState = items[position] as EntityHolder
        (holder as EmptyStateHolder).bindState(emptyState.entity)
    }
}
