/*
 * Adapter delegate for FeedItem rows in a list of FeedItemData; it inflates menu_theme, and each
 * holder shows the item's title. When the delegate was given a ResultCallbacks, tapping a row
 * passes its FeedItem to handleResponse; when it was given null, rows get no click listener. The
 * adapter picks this delegate through isForViewType, and onBindViewHolder hands off to onBindItem,
 * which casts both the holder and the item.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class ThemeDelegate(private val themeListener: ResultCallbacks?) : AdapterDelegate<List<FeedItemData>>() {

    protected fun isThemeItem(items: List<*>, position: Int): Boolean {
        return items[position] is FeedItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ThemeViewHolder(parent.inflate(LayoutIds.menu_theme))
    }

    protected fun onBindItem(
        items: List<FeedItemData>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        (holder as ThemeViewHolder).bind(items[position] as FeedItem)
    }

    override fun isForViewType(items: List<FeedItemData>, position: Int): Boolean {
        return isThemeItem(items, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        items: List<FeedItemData>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        onBindItem(items as List<FeedItemData>, position, holder, payloads)
    }

    private inner class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val themeName: TextView = itemView.findViewById(IdRes2.themeName)

        fun bind(themeItem: FeedItem) {
            themeName.text = themeItem.title
            // themeListener is fixed for the whole delegate, so either every bound row gets a
            // listener or none does. onThemeClick is therefore reached only when themeListener is
            // non-null.
            if (themeListener != null) itemView.setOnClickListener { view: View? ->
                onThemeClick(
                    themeItem,
                    view
                )
            }
        }

        private fun onThemeClick(themeItem: FeedItem, view: View?) {
            themeListener!!.handleResponse(themeItem)
        }
    }
}
