/*
 * Inserts a fixed spacer row for ClassIdentityKey entries by inflating details_item_whitespace,
 * with nothing to bind.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.ClassIdentityKey
import unnamed.LayoutIds
import unnamed.inflate

class WhitespaceDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is ClassIdentityKey

    /**
     * The spacer layout holds no data, so every item looks the same and the bind does nothing.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {}

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WhitespaceHolder(parent.inflate(LayoutIds.details_item_whitespace))
    }

    private inner class WhitespaceHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
