/*
 * Drives the exchange screen by loading a currency list together with trade offers, keeping the
 * offers for map navigation and pushing one combined list to the view. loadCurrencies zips the two
 * loads into a pair. onCurrenciesLoaded then caches the currencies, copies the offers, selects the
 * saved default currency and shows the currency block followed by the offers. Later trade-type or
 * currency changes reload only offers through loadOffers, which reuses the cached currencies as
 * the list head. A FilterResetEvent on the state holder, subscribed once in onFirstViewAttach,
 * triggers a full reload.
 */
package ru.fenroria.news.lib.exchange.presentation.presenter

import moxy.InjectViewState
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.exchange.presentation.ui.fragment.OffersMapFragment
import ru.fenroria.news.lib.exchange.presentation.view.ExchangeFragmentView
import unnamed.CurrencyListResult
import unnamed.CurrencyLoader
import unnamed.Currency
import unnamed.ExchangeScreens
import unnamed.FilterOffersController
import unnamed.FilterProvider
import unnamed.FilterResetEvent
import unnamed.Event
import unnamed.ExchangeOffersInteractor
import unnamed.FlaggedList
import unnamed.Offer
import unnamed.OrderSide
import unnamed.Router
import unnamed.SetDefaultCurrenciesInteractor
import unnamed.StateHolder

@InjectViewState
class ExchangeFragmentPresenter(
    private val router: Router,
    private val eventBus: StateHolder,
    private val getFilteredCurrenciesInteractor: CurrencyLoader,
    private val getOffersListInteractor: ExchangeOffersInteractor,
    private val exchangeStateController: FilterOffersController,
    private val getDefaultCurrencyInteractor: FilterProvider,
    private val setDefaultCurrencyInteractor: SetDefaultCurrenciesInteractor,
    private val withOffers: Boolean
) : BasePresenter<ExchangeFragmentView>() {

    /**
     * Stays null until the first successful combined load; until then onOffersLoaded shows offers
     * with no currency header.
     */
    private var currentCurrencies: CurrencyListResult? = null
    /**
     * Holds only Offer items and is replaced on every load; openOfferAt hands this list to the map
     * screen, and openOffer searches it for an index.
     */
    private val offers = arrayListOf<Offer>()

    /**
     * Position defaults to -1 when no particular offer is chosen and is passed to MapArgs
     * unchanged; the method always returns true.
     */
    fun openOfferAt(position: Int = -1): Boolean {
        router.navigateTo(ExchangeScreens.offersMap(OffersMapFragment.MapArgs(offers, position)))
        return true
    }

    /**
     * Both the pull indicator and the full-screen loading are turned off before the error is
     * shown, so neither stays visible after a failure.
     */
    private fun handleError(e: Throwable) {
        viewState.setRefreshing(false)
        viewState.showLoading(false)
        viewState.showError(e)
    }

    private fun selectDefaultCurrency(currencyList: CurrencyListResult) {
        // The saved filter value is compared against each currency code.
        val defaultCurrency = getDefaultCurrencyInteractor.filter
        // Only the first match is used: the return leaves selectDefaultCurrency from inside the
        // inline lambda, so the listener is notified once. For codes [USD, EUR] and a saved EUR,
        // position 1 is selected; with no match, the selection and listener are left untouched.
        currencyList.currencies.forEachIndexed { index, currency ->
            if (currency.currencyCode == defaultCurrency) {
                exchangeStateController.setSelectedPosition(index)
                exchangeStateController.notifyListener()
                return
            }
        }
    }

    /**
     * Loaded items are typed as Any; entries that are not Offer are dropped, and the previous
     * offers are cleared first.
     */
    private fun setOffers(offers: List<Any>) {
        this.offers.clear()
        offers.forEach {
            if (it is Offer) this.offers.add(it)
        }
    }

    private fun loadCurrencies(isUpdate: Boolean = false) {
        // isUpdate goes to both loaders, and the offers request uses the trade type currently
        // stored in the controller.
        val o = getFilteredCurrenciesInteractor.getCurrencies(isUpdate)
            .zipWith(getOffersListInteractor.loadTradeOffers(exchangeStateController.getTradeType(), isUpdate, withOffers), this::zipCurrenciesAndOffers)
            .subscribe(this::onCurrenciesLoaded, this::onCurrenciesError)
        addToComposite(o)
    }

    private fun zipCurrenciesAndOffers(currencies: CurrencyListResult, offers: FlaggedList<Any>): Pair<CurrencyListResult, FlaggedList<Any>> =
        currencies to offers

    private fun onCurrenciesLoaded(data: Pair<CurrencyListResult, FlaggedList<Any>>) {
        viewState.setRefreshing(false)
        viewState.showLoading(false)
        currentCurrencies = data.first
        setOffers(data.second.items)

        // The shown list puts the currency result first, followed by the loaded items in their
        // original order.
        val items = arrayListOf<Any>(data.first)
        items.addAll(data.second.items)

        selectDefaultCurrency(data.first)
        viewState.showData(items)

        // A flagged offers result also shows the expired toast after the data.
        if (data.second.isFlagged) viewState.showExpiredToast()
    }

    private fun onCurrenciesError(e: Throwable) {
        handleError(e)
    }

    /**
     * Reloads only offers, always with the update flag false, and leaves currentCurrencies as it
     * is.
     */
    private fun loadOffers(tradeType: OrderSide) {
        val o = getOffersListInteractor.loadTradeOffers(tradeType, false, withOffers)
            .subscribe(this::onOffersLoaded, this::onOffersError)
        addToComposite(o)
    }

    /**
     * Unlike onCurrenciesLoaded, this path neither reselects the default currency nor checks
     * isFlagged.
     */
    private fun onOffersLoaded(result: FlaggedList<Any>) {
        viewState.setRefreshing(false)
        viewState.showLoading(false)
        setOffers(result.items)

        val items = ArrayList<Any>()
        currentCurrencies?.let {
            items.add(it)
        }
        items.addAll(result.items)

        viewState.showData(items)
    }

    private fun onOffersError(e: Throwable) {
        viewState.setRefreshing(false)
        viewState.showLoading(false)
        viewState.showError(e)
    }

    /**
     * Only FilterResetEvent causes work: it runs a full load without the update flag and without
     * showing the loading state.
     */
    private fun onEventReceived(event: Event) {
        when (event) {
            is FilterResetEvent -> {
                loadCurrencies()
            }
            else -> { /* ignore */
            }
        }
    }

    fun goBack(): Boolean {
        router.exit()
        return true
    }

    /**
     * Moxy calls this once, for the first attached view; the event subscription starts before the
     * first load, and errors on the event stream are discarded.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val o = eventBus.states.subscribe(this::onEventReceived, this::ignoreEventError)
        addToComposite(o)

        viewState.showLoading(true)
        loadCurrencies()
    }

    private fun ignoreEventError(throwable: Throwable) {
        // no-op
    }

    /**
     * The trade type is stored first, so later full loads use it too, and then offers are loaded
     * for it.
     */
    fun changeTradeType(tradeType: OrderSide) {
        exchangeStateController.setTradeType(tradeType)
        loadOffers(tradeType)
    }

    /**
     * reload shows full-screen loading, while refresh shows the pull indicator and clears checked
     * offers; both pass isUpdate as true.
     */
    fun reload() {
        viewState.showLoading(true)
        loadCurrencies(true)
    }

    fun refresh() {
        viewState.setRefreshing(true)
        exchangeStateController.clearCheckedOffers()
        loadCurrencies(true)
    }

    fun showOptions(phones: List<String>) {
        viewState.showPhoneDialog(phones)
    }

    /**
     * Records the position and saves the currency as the default, then reloads offers for the
     * stored trade type.
     */
    fun selectCurrency(position: Int, currency: Currency) {
        exchangeStateController.setSelectedPosition(position)
        setDefaultCurrencyInteractor.execute(currency)
        loadOffers(exchangeStateController.getTradeType())
    }

    /**
     * Opens the map at the index of the first offer equal to the given one; if none matches,
     * nothing happens.
     */
    fun openOffer(offer: Offer) {
        offers.forEachIndexed { index, it ->
            if (it == offer) {
                openOfferAt(index)
                return
            }
        }
    }
}

/** Moxy finds the presenter's view state through this class, by its name. */
class `ExchangeFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = ru.fenroria.news.lib.exchange.presentation.view.`ExchangeFragmentView$$State`()
}
