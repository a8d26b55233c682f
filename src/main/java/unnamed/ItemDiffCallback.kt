/*
 * Tells DiffUtil how two Item2 lists differ. DetailsItem rows are matched by content position and
 * compared by id, type and photo URL.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(private val oldList: List<Item2>, private val newList: List<Item2>)
    : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // && binds before ||, so two CompositeMarkers always count as unchanged, while any other
        // pairing, DividerItems included, counts as changed.
        return old is DetailsItem && newItem is DetailsItem
                && old.content.id == newItem.content.id
                && old.content.type == newItem.content.type
                && old.content.photo?.imageUrl == newItem.content.photo?.imageUrl
                || old is CompositeMarker && newItem is CompositeMarker
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Identity uses content.position, not id, so a DetailsItem whose position changed is
        // treated as a removal plus an insertion. Any two CompositeMarkers match, and so do any
        // two DividerItems.
        return old is DetailsItem && newItem is DetailsItem
                && old.content.position == newItem.content.position
                || old is CompositeMarker && newItem is CompositeMarker
                || old is DividerItem && newItem is DividerItem
    }
}
