/*
 * Each filter kind builds the ItemProvider its bottom sheet lists, all backed by one
 * FilterController; city and trade type use their own provider classes, while currencies get an
 * inline provider.
 */
package unnamed

import android.content.Context

/**
 * The lists a filter bottom sheet shows: the exchange cities, the currencies or the trade types.
 */
enum class FilterType {
    CITY {
        override fun createItemProvider(filterController: FilterController): ItemProvider = CityFilterItem(filterController)
    },
    CURRENCIES {
        override fun createItemProvider(filterController: FilterController): ItemProvider = object : ItemProvider {
            // Being a getter, the list is read from the controller on each access, so it reflects
            // the controller's current currencies.
            override val items: List<Any>
                get() = filterController.currencies

            override fun getLabel(context: Context): String = context.getString(StringRes.currency)

            // The cast assumes the sheet passes back only items taken from this list; any other
            // type throws ClassCastException.
            override fun select(item: Any) {
                filterController.selectCurrency(item as Currency)
            }
        }
    },
    TRADE_TYPE {
        override fun createItemProvider(filterController: FilterController): ItemProvider = TradeFilterSource(filterController)
    };

    /**
     * Abstract, so any new constant must supply its own provider.
     */
    abstract fun createItemProvider(filterController: FilterController): ItemProvider
}
