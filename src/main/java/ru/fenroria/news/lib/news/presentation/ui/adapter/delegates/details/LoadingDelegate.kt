/*
 * Shows a bottom loading row for CompositeMarker items. The inflated layout needs no data, so
 * binding does nothing and the holder keeps no view references.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.CompositeMarker
import unnamed.LayoutIds
import unnamed.inflate

internal class LoadingDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
            items[position] is CompositeMarker

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            LoadingViewHolder(parent.inflate(LayoutIds.details_item_bottom_loading))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    }

    private inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
