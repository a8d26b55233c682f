/*
 * Renders title rows in a delegate-based RecyclerView list of FeedItemData. The delegate claims
 * only positions holding a TitleItem and inflates the menu title layout. Binding writes the item's
 * title into a single TextView.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class MenuTitleAdapter : AdapterDelegate<List<FeedItemData>>() {

    override fun isForViewType(item: List<FeedItemData>, position: Int): Boolean {
        return isSupported(item as List<*>, position)
    }

    override fun onBindViewHolder(item: List<FeedItemData>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        bindHolder(item as List<*>, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MenuTitleViewHolder(parent.inflate(LayoutIds.menu_title))
    }

    protected fun isSupported(items: List<*>, position: Int): Boolean {
        return items[position] is TitleItem
    }

    protected fun bindHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        // Payloads are ignored. A null item or holder fails on !!, and an object of another class
        // fails on its cast.
        val titleItem = items[position] as TitleItem?
        val viewHolder = holder as MenuTitleViewHolder?
        viewHolder!!.bind(titleItem!!)
    }

    private inner class MenuTitleViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView

        init {
            titleView = itemView.findViewById<View>(IdRes2.menuTitle) as TextView
        }

        /**
         * Holders are reused, so the text is set again on every bind.
         */
        fun bind(titleItem: TitleItem) {
            titleView.setText(titleItem.title)
        }
    }
}
