/*
 * Tells RecyclerView's DiffUtil how to compare two snapshots of a mixed list of currency rates,
 * city headers, offers, dividers and ad items. Pairs of different types, and types not listed,
 * always count as different.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class DiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return this.oldList.size
    }

    override fun getNewListSize(): Int {
        return this.newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        val oldItem = oldList[oldItemPosition]

        // City headers keep their contents when both timestamps fall in the same 86400-wide
        // bucket: 90000 and 100000 both give 1. Offers never match here, so matching offers are
        // always rebound.
        return oldItem is CurrencyRates && newItem is CurrencyRates && oldItem.currencies == newItem.currencies ||
                (oldItem is CityHeaderItem && newItem is CityHeaderItem && oldItem.timestamp / (24 * 60 * 60) == newItem.timestamp / (24 * 60 * 60))
                || oldItem is Divider && newItem is Divider
                || oldItem is AdsItem && newItem is AdsItem && oldItem == newItem
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Any two city headers count as the same item whatever their timestamps, so a changed
        // timestamp shows as a content change and not as a removal plus an insertion.
        return oldItem is CurrencyRates && newItem is CurrencyRates && oldItem.currencies == newItem.currencies ||
                oldItem is CityHeaderItem && newItem is CityHeaderItem
                || oldItem is Offer && newItem is Offer && oldItem == newItem
                || oldItem is Divider && newItem is Divider
                || oldItem is AdsItem && newItem is AdsItem && oldItem == newItem
    }

    companion object
}
