/*
 * Shows an InsetDetailItem as a single HTML-formatted text block in a RecyclerView built from
 * adapter delegates. The delegate claims inset items, inflates the inset layout and binds the
 * item's text through setHtmlText.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.IdRes
import unnamed.InsetDetailItem
import unnamed.LayoutIds
import unnamed.inflate
import unnamed.setHtmlText

class InsetDelegate : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is InsetDetailItem
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

        // The cast holds because onCreateViewHolder produces an InsetViewHolder for every item
        // this delegate claims.
        val insetHolder = holder as InsetViewHolder
        insetHolder.bindInset((items[position] as InsetDetailItem))

    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        val view = parent.inflate(LayoutIds.details_item_inset)

        return InsetViewHolder(view)

    }

    private inner class InsetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val insetView: TextView?

        init {

            insetView = itemView.findViewById(IdRes.inset)

        }

        fun bindInset(insetItem: InsetDetailItem) {

            // If the layout has no view with that id, binding leaves the row empty instead of
            // throwing.
            if (insetView != null) {
                setHtmlText(insetView, insetItem.text, null)
            }
        }
    }
}
