/*
 * Supplies custom-widget rows backed by WebViewHolder to the details adapter. The delegate owns
 * two string-to-int maps and passes the same two instances to every holder it creates. Whatever
 * holders record there therefore outlives any single holder and is visible to the other holders.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.CustomWidgetDetailItem
import unnamed.LayoutIds
import unnamed.ViewUtils
import unnamed.WebViewHolder

class CustomWidgetDelegate : AdapterDelegate<List<Any>>() {

    /**
     * Created once per delegate and never cleared here, so entries build up for the delegate's
     * whole lifetime.
     */
    private val valuesByKey = HashMap<String, Int>()
    private val indexByKey = HashMap<String, Int>()

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CustomWidgetDetailItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WebViewHolder(
            ViewUtils.inflate(parent, LayoutIds.details_custom_widget),
            valuesByKey, indexByKey
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val webViewHolder = holder as WebViewHolder
        // The cast holds because isForViewType only accepts CustomWidgetDetailItem at this
        // position.
        webViewHolder.bind(items[position] as CustomWidgetDetailItem)
    }
}
