/*
 * This list adapter mixes header, date, empty-state, offer and ads rows, routing each item to
 * whichever registered delegate recognises it. The header and offer delegates share the filter
 * controller and the listener, and the ads row takes its block id from the AppComponent.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import ru.fenroria.news.lib.core.AppComponent

class ExchangeListAdapter(
    private val stateController: FilterOffersController,
    private val exchangeListListener: ContentView,
    adsConfig: AppComponent
) : BaseItemAdapter<Any, List<Any>>() {

    init {
        delegatesManager.apply {
            addDelegate(ExchangeHeaderDelegate(exchangeListListener, stateController))
            addDelegate(OfferDateAdapter())
            addDelegate(NoOffersDelegate())
            addDelegate(ExchangeOfferAdapter(stateController ,exchangeListListener))
            addDelegate(ExchangeAdsDelegate(adsConfig.adsBlockId))
        }
    }

    fun updateItems(model: List<Any>) {
        // The diff is computed against the old items before they are replaced; clearing first
        // would compare the new list with an empty one. Updates are dispatched only after items
        // holds the new list, so rebinding reads the new data.
        val diffResult = DiffUtil.calculateDiff(
            DiffCallback(
                items,
                model
            )
        )
        items.clear()
        items.addAll(model)
        diffResult.dispatchUpdatesTo(this)
    }
}
