/*
 * Pairs the contact row layout with a holder whose bind takes no item data. No value has type
 * Nothing, so isForViewType returns false for every position and the adapter never picks this
 * delegate.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.LayoutIds
import unnamed.ViewUtils
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ContactDelegate : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Matches no item type.
        return items[position] is Nothing
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The holder keeps no references to child views of details_item_contact.
        return ContactHolder(ViewUtils.inflate(parent, LayoutIds.details_item_contact))
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as ContactHolder).bind()
    }

    private inner class ContactHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
        }
    }
}
