/*
 * Paging adapter for the filter list. It registers the city, filter, currency and currency-title
 * delegates, and its item list is replaced wholesale.
 */
package unnamed

class FilterListAdapter2(private val filterController: FilterController,
                         private val filterListListener: ScreenCallbacks) : PagingAdapter({}) {

    init {
        delegateManager.apply {
            addDelegate(CityDelegate(filterController, filterListListener))
            addDelegate(FilterListAdapter(filterController, filterListListener))
            addDelegate(CurrencyDelegate(filterController))
            addDelegate(CurrencyTitleDelegate())
        }
    }

    // Replaces all items and then forces a full rebind. No item-level diff is computed.
    fun updateItems(model: List<Any>) {
        this.items.clear()
        this.items.addAll(model)
        notifyDataSetChanged()
    }
}
