package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs two pages of a news list: news rows are the same item when their news ids match, and
 * markers (the loading footer, ad places) when they are of the same kind.
 */
class NewsDiffCallback(private val oldList: List<Item>, private val newList: List<Item>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return if (old is NewsItem && new is NewsItem) old.newsDetails.id == new.newsDetails.id
        else old.javaClass == new.javaClass
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return if (old is NewsItem && new is NewsItem) old.newsDetails == new.newsDetails else old === new
    }
}
