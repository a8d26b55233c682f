/*
 * Shows a share control for a SharingItem. A tap passes the item's url and the view's context to
 * ToastUtils.shareLink. The holder keeps only the TextView and no other state.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.fenroria.news.lib.core.entity.SharingItem
import ru.fenroria.news.lib.news.R
import unnamed.ToastUtils
import unnamed.inflate

class SharingDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is SharingItem

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as SharingViewHolder).bind(items[position] as SharingItem)
    }

    public override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            SharingViewHolder(parent.inflate(R.layout.details_sharing))

    private inner class SharingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val postSharing: TextView = itemView.findViewById(R.id.postSharing)

        fun bind(postItem: SharingItem) {
            // The click listener is replaced on every bind and captures the current item. A reused
            // row therefore shares its own url, not the one it showed before.
            postSharing.setOnClickListener { ToastUtils.shareLink(itemView.context, postItem.url) }
        }
    }
}
