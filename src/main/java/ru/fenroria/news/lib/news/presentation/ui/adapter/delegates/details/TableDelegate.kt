/*
 * Shows TableDetailItem entries by loading their HTML into a WebView inside the row. TableHolder
 * remembers the last item it bound and returns early when the new item's html string equals that
 * item's. Rebinding the same table into the same holder therefore keeps the page already rendered
 * instead of reloading it.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter.delegates.details

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import unnamed.DrawableResources
import unnamed.IdRes2
import unnamed.LayoutIds
import unnamed.TableDetailItem
import unnamed.inflate

class TableDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TableHolder(parent.inflate(LayoutIds.details_item_table))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is TableDetailItem
    }

    override fun onBindViewHolder(
            items: List<Any>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>
    ) {
        (holder as TableHolder).bindTable(items[position] as TableDetailItem)
    }

    private inner class TableHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This stays null until the first load, so the first bind of a holder always loads.
         */
        private var lastItem: TableDetailItem? = null
        private val webView: WebView? = itemView.findViewById(IdRes2.webContainer)

        fun bindTable(tableItem: TableDetailItem) {
            if (lastItem != null && lastItem!!.html == tableItem.html)
                return
            // When the WebView's own default poster is null, a drawable resource is decoded and
            // returned, so video elements in the HTML get a placeholder image.
            webView?.webChromeClient = object : WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap? {
                    return if (super.getDefaultVideoPoster() == null)
                        BitmapFactory.decodeResource(
                                itemView.context?.resources,
                                DrawableResources.ic_default_video_poster
                        )
                    else
                        super.getDefaultVideoPoster()
                }
            }
            // With a null base URL the WebView uses about:blank as the base, and the html string
            // is read as UTF-8 text/html.
            webView?.loadDataWithBaseURL(null, tableItem.html, "text/html", "UTF-8", null)
            // The item is recorded only after loading, so the next bind compares against the table
            // that was last loaded.
            lastItem = tableItem
        }
    }
}
