/*
 * Backs the filter screen. On first view attach it registers a listener on the filter controller
 * and loads a filter container, whose currencies are shown after three fixed filter rows. Changes
 * to trade type, currency or city mark the filters as changed and reload offers into the
 * controller, while filter-code changes and offer updates only mark the change. applyFilters
 * publishes a FilterResetEvent only when something changed, and the exchange presenter answers
 * that event with a full reload.
 */
package ru.fenroria.news.lib.exchange.presentation.presenter

import moxy.InjectViewState
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.exchange.presentation.view.FilterFragmentView
import unnamed.Currency
import unnamed.ExchangeListLoader
import unnamed.FilterContainer
import unnamed.FilterController
import unnamed.FilterResetEvent
import unnamed.Offer
import unnamed.GetFilterContainerInteractor
import unnamed.PriceFilterItem
import unnamed.SearchFilterItem
import unnamed.SortFilterItem
import unnamed.StateHolder

@InjectViewState
class FilterFragmentPresenter(
    private val eventBus: StateHolder,
    private val getFilterContainerInteractor: GetFilterContainerInteractor,
    private val getOffersInteractor: ExchangeListLoader,
    private val filterController: FilterController
) : BasePresenter<FilterFragmentView>() {

    /**
     * Each listener callback sets this to true, and nothing in this class sets it back to false.
     */
    private var filtersChanged = false

    /**
     * Search, sort and price rows always come first, in that order, followed by the currencies; an
     * empty currency list yields just those three rows.
     */
    private fun currencies(currencies: List<Currency>): List<Any> {
        return arrayListOf<Any>(SearchFilterItem(), SortFilterItem(), PriceFilterItem()).apply {
            addAll(currencies)
        }
    }

    private fun loadFilterContainer() {
        // Errors are discarded, so a failed load leaves the view without data.
        val o = getFilterContainerInteractor.execute()
            .subscribe(this::onFilterContainerLoaded, this::ignoreFilterError)
        addToComposite(o)
    }

    private fun onFilterContainerLoaded(container: FilterContainer) {
        filterController.loadFilterData(container)
        viewState.showData(currencies(container.currencies))
    }

    private fun loadOffers() {
        // Loaded offers go to the controller, not to the view.
        val o = getOffersInteractor.loadExchangeItems()
            .subscribe(this::onOffersLoaded, this::ignoreOffersError)
        addToComposite(o)
    }

    private fun onOffersLoaded(items: List<Offer>) {
        filterController.updateOffers(items)
    }

    private fun ignoreFilterError(throwable: Throwable) {
        // no-op
    }

    private fun ignoreOffersError(throwable: Throwable) {
        // no-op
    }

    /**
     * The listener is cleared before super.onDestroy, so the controller keeps no callbacks into
     * this presenter after it is destroyed.
     */
    override fun onDestroy() {
        filterController.setCombinedListener(null)
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Three of the five callbacks also reload offers; the listener is registered before the
        // container load starts.
        filterController.setCombinedListener(object : FilterController.CombinedListener {
            override fun onTradeTypeChanged() {
                filtersChanged = true
                loadOffers()
            }

            override fun onFilterCodesChanged() {
                filtersChanged = true
            }

            override fun onCurrencyChanged() {
                filtersChanged = true
                loadOffers()
            }

            override fun onCityChanged() {
                filtersChanged = true
                loadOffers()
            }

            override fun onOffersUpdated() {
                filtersChanged = true
            }
        })
        loadFilterContainer()
    }

    fun applyFilters() {
        // With no recorded change, nothing is published.
        if (filtersChanged) {
            eventBus.setState(FilterResetEvent())
        }
    }
}

/** Moxy finds the presenter's view state through this class, by its name. */
class `FilterFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = ru.fenroria.news.lib.exchange.presentation.view.`FilterFragmentView$$State`()
}
