/*
 * Shows a refreshable list of exchange offers and forwards each user action to
 * ExchangeFragmentPresenter. createPresenter hands the injected interactors and controllers to the
 * presenter, and Moxy calls it through the presenter binder. The presenter then drives the screen
 * back through showData, showLoading, showError and setRefreshing. The list adapter gets this
 * fragment as its ExchangeCallbacks target, so row taps come back here and go to the presenter
 * unchanged.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.exchange.presentation.presenter.ExchangeFragmentPresenter
import ru.fenroria.news.lib.exchange.presentation.ui.activity.FilterActivity
import ru.fenroria.news.lib.exchange.presentation.view.ExchangeFragmentView

import unnamed.ColorRes
import unnamed.ContentView
import unnamed.Currency
import unnamed.CurrencyLoader
import unnamed.ExchangeCallbacks
import unnamed.ExchangeListAdapter
import unnamed.ExchangeOffersInteractor
import unnamed.FilterOffersController
import unnamed.FilterProvider
import unnamed.HasSubscription
import unnamed.IconRes
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.MarginDividerDecoration
import unnamed.MenuRes
import unnamed.Offer
import unnamed.OrderSide
import unnamed.PhoneDialogHelper
import unnamed.Router
import unnamed.SetDefaultCurrenciesInteractor
import unnamed.StateHolder
import unnamed.StringRes
import unnamed.getCoreAppComponent
import unnamed.isTablet
import unnamed.setVisible
import unnamed.showInfo

class ExchangeFragment :
    BaseViewFragment(),
    HasSubscription,
    ExchangeCallbacks,
    ExchangeFragmentView,
    ContentView {

    companion object Factory {
        fun create(): ExchangeFragment {
            return ExchangeFragment()
        }
    }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var eventBus: StateHolder

    @Inject
    lateinit var getFilteredCurrenciesInteractor: CurrencyLoader

    @Inject
    lateinit var getOffersListInteractor: ExchangeOffersInteractor

    @Inject
    lateinit var setDefaultCurrenciesInteractor: SetDefaultCurrenciesInteractor

    @Inject
    lateinit var getDefaultCurrenciesInteractor: FilterProvider

    /**
     * Given to both the adapter and the presenter; its listener is cleared in onDestroyView
     * because the controller stays injected after the view is gone.
     */
    @Inject
    lateinit var exchangeStateController: FilterOffersController

    private var adapter: ExchangeListAdapter? = null

    /**
     * Built in onCreate because it needs a context; calling showPhoneDialog before onCreate would
     * throw, since the lateinit is still unset.
     */
    private lateinit var phoneController: PhoneDialogHelper

    /**
     * Nullable because these are set only in onViewCreated; every use goes through a safe call, so
     * view calls made while they are null do nothing.
     */
    private var recyclerView: RecyclerView? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var emptyStateView: EmptyStateView? = null

    @InjectPresenter
    lateinit var presenter: ExchangeFragmentPresenter
    private val layoutResId: Int = LayoutIds.fragment_exchange

    private fun setupRecyclerView() {
        // The application object must be a CoreApp or this cast throws; it supplies adsStorage to
        // the adapter, next to the shared controller and this fragment as the callback target.
        val context = requireContext().applicationContext as CoreApp
        adapter = ExchangeListAdapter(exchangeStateController, this, context.adsStorage)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.setHasFixedSize(true)
        recyclerView?.addItemDecoration(MarginDividerDecoration())
    }

    private fun setupSwipeRefresh() {
        // A pull gesture only asks the presenter to refresh; the spinner keeps spinning until
        // setRefreshing(false) is called.
        swipeRefreshLayout?.setOnRefreshListener { presenter.refresh() }

        swipeRefreshLayout?.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                ColorRes.colorAccent
            )
        )
        swipeRefreshLayout?.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(
                requireContext(),
                ColorRes.white
            )
        )
    }

    private fun setupToolbar(view: View) {
        // Without this, onCreateOptionsMenu is never called and the map and filter items never
        // appear.
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(IdRes.toolbar)
        toolbar.setTitle(getString(StringRes.exchange_title))
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
    }

    private fun openFilter(): Boolean {
        startActivity(FilterActivity.createIntent(requireContext()))
        return true
    }

    /**
     * Back navigation is delegated to presenter.goBack and its result is returned as-is; the home
     * menu item reuses this method.
     */
    override fun isSubscribed(): Boolean = presenter.goBack()

    override fun showItem(position: Int, item: Currency) = presenter.selectCurrency(position, item)

    override fun showTags(selectedTags: List<String>) {
        presenter.showOptions(selectedTags)
    }

    override fun setRefreshing(refreshing: Boolean) {
        swipeRefreshLayout?.isRefreshing = refreshing
    }

    override fun showArticle(item: Offer) {
        presenter.openOffer(item)
    }

    override fun showData(result: List<Any>) {
        adapter?.updateItems(result)
    }

    override val layoutRes: Int get() = layoutResId

    override fun showPoll(item: OrderSide) {
        presenter.changeTradeType(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies come from the hosting activity's component, before the presenter is created
        activity?.getCoreAppComponent()?.inject(this)
        super.onCreate(savedInstanceState)
        phoneController = PhoneDialogHelper(requireContext())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuRes.exchange_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Detaches the adapter and layout manager before dropping the RecyclerView reference, then
     * clears the controller's listener, since the controller stays injected after the view is
     * gone.
     */
    override fun onDestroyView() {
        adapter = null
        recyclerView?.adapter = null
        recyclerView?.layoutManager = null
        recyclerView = null
        exchangeStateController.clearListener()
        super.onDestroyView()
    }

    /**
     * Home goes back through isSubscribed, map returns whatever presenter.openOfferAt reports, and
     * filter opens FilterActivity and reports the item handled; other ids fall through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> isSubscribed()
            IdRes.map -> presenter.openOfferAt()
            IdRes.filter -> openFilter()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be looked up before the setup helpers run, because each helper works through
        // these fields and would silently do nothing while they are null.
        recyclerView =
            view.findViewById<RecyclerView>(IdRes.offersRecyclerView)
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(IdRes.swipeRefreshLayout)
        emptyStateView = view.findViewById<EmptyStateView>(IdRes.emptyStateView)

        setupToolbar(view)
        setupRecyclerView()
        setupSwipeRefresh()
    }

    override fun showMessage(message: String) {
        requireContext().showInfo(message)
    }

    /**
     * Swaps the list for the empty-state view and chooses its content by error type:
     * NoInternetConnectionException gets the connection icon and network message, and anything
     * else, null included, gets the generic message; both buttons call presenter.reload().
     */
    override fun showError(e: Throwable?) {
        recyclerView?.setVisible(false)
        emptyStateView?.setVisible(true)
        if (e is NoInternetConnectionException) {
            emptyStateView?.setViewData(
                IconRes.connection_icon,
                StringRes.network_error,
                StringRes.load_again,
                object : EmptyStateView.ButtonClickListener {
                    override fun onButtonClicked() {
                        presenter.reload()
                    }
                })
        } else {
            emptyStateView?.setViewData(
                IconRes.error_icon,
                StringRes.exchange_load_failed,
                StringRes.load_again,
                object : EmptyStateView.ButtonClickListener {
                    override fun onButtonClicked() {
                        presenter.reload()
                    }
                })
        }
    }

    /**
     * Loading and content exclude each other: show=true hides the list and puts the empty-state
     * view in loading mode, and show=false reverses both.
     */
    override fun showLoading(show: Boolean) {
        recyclerView?.setVisible(!show)
        emptyStateView?.setVisible(show)
        emptyStateView?.showLoading(show)
    }

    @ProvidePresenter
    fun createPresenter(): ExchangeFragmentPresenter {
        val navigator = requireContext().isTablet()
        return ExchangeFragmentPresenter(
            router, eventBus, getFilteredCurrenciesInteractor,
            getOffersListInteractor, exchangeStateController, getDefaultCurrenciesInteractor,
            setDefaultCurrenciesInteractor,
            navigator
        )
    }

    override fun showExpiredToast() {
        Toast.makeText(
            requireContext(),
            StringRes.failed_load_fresh_data, Toast.LENGTH_LONG
        ).show()
    }

    override fun showPhoneDialog(phones: List<String?>?) {
        // A null list becomes empty and null entries are dropped, so [null, "1"] shows just "1".
        phoneController.showPhones(phones.orEmpty().filterNotNull())
    }
}
