/*
 * Gives SubtitleDetailItem entries the details_item_subtitle layout. The adapter picks this
 * delegate by type, onCreateViewHolder inflates the row, and onBindViewHolder casts the holder and
 * calls bind without passing the entry.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.SubtitleDetailItem
import unnamed.inflate

class SubtitleDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SubtitleHolder(parent.inflate(LayoutIds.details_item_subtitle))
    }

    /**
     * Any SubtitleDetailItem matches, whatever it contains.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SubtitleDetailItem
    }

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
    ) {
        // This cast holds because this delegate's onCreateViewHolder creates only SubtitleHolder.
        val subtitleHolder = holder as SubtitleHolder
        subtitleHolder.bind()
    }

    class SubtitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView = itemView.findViewById<TextView>(IdRes2.newsTitle)

        fun bind() {
        }
    }
}
