/*
 * Lists the filter options and opens a bottom sheet for whichever one the user taps.
 * createPresenter hands the injected state holder, interactors and controller to
 * FilterFragmentPresenter, which sends rows back through showData. The adapter is built with the
 * same filterController and with this fragment as its ScreenCallbacks target, so taps come back as
 * onLoading, onEmpty or onContentShown. Closing through the toolbar goes through isSubscribed,
 * which navigates back and then applies the filters.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.exchange.presentation.presenter.FilterFragmentPresenter
import ru.fenroria.news.lib.exchange.presentation.view.FilterFragmentView

import unnamed.AnimRes
import unnamed.CurrencyOffersInteractor
import unnamed.ExchangeListLoader
import unnamed.FilterController
import unnamed.FilterListAdapter2
import unnamed.FilterType
import unnamed.HasSubscription
import unnamed.IconRes
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.ScreenCallbacks
import unnamed.StateHolder
import unnamed.StringRes
import unnamed.getCoreAppComponent

class FilterFragment :
    BaseViewFragment(),
    HasSubscription,
    ScreenCallbacks,
    FilterFragmentView {

    companion object Factory {
        fun create(): FilterFragment {
            return FilterFragment()
        }
    }

    @Inject
    lateinit var eventBus: StateHolder

    @Inject
    lateinit var getFilterContainerInteractor: CurrencyOffersInteractor

    @Inject
    lateinit var getOffersInteractor: ExchangeListLoader

    @Inject
    lateinit var filterController: FilterController

    private var adapter: FilterListAdapter2? = null

    private var recyclerView: RecyclerView? = null

    @InjectPresenter
    lateinit var presenter: FilterFragmentPresenter
    private val layoutResId: Int = LayoutIds.fragment_filter

    private fun setupRecyclerView() {
        adapter = FilterListAdapter2(filterController, this)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.adapter = adapter
    }

    /**
     * Home is shown as up with a close icon, and taps on it reach onOptionsItemSelected as
     * android.R.id.home.
     */
    private fun setupToolbar(view: View) {
        setHasOptionsMenu(true)
        val toolbar = view.findViewById<Toolbar>(IdRes.toolbar)
        toolbar.title = getString(StringRes.filter)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(IconRes.ic_close_white)
    }

    /**
     * Uses the child fragment manager, so the sheet belongs to this fragment, and registers it
     * under the tag "ModalBottomSheet".
     */
    private fun showBottomSheet(type: FilterType) {
        val bottom = ListBottomSheetFragment.create(type)
        bottom.show(childFragmentManager, "ModalBottomSheet")
    }

    /**
     * Triggers back navigation first, with no enter animation and the closing screen sliding down,
     * and only then asks the presenter to apply the filters; it always returns true, so the home
     * item counts as handled.
     */
    override fun isSubscribed(): Boolean {
        activity?.onBackPressed()
        activity?.overridePendingTransition(0, AnimRes.slide_to_bottom)
        presenter.applyFilters()
        return true
    }

    /**
     * Each of the three adapter callbacks opens the sheet for one filter kind: onLoading for
     * currencies, onEmpty for trade type, and onContentShown for city.
     */
    override fun onLoading() {
        showBottomSheet(FilterType.CURRENCIES)
    }

    override fun onEmpty() {
        showBottomSheet(FilterType.TRADE_TYPE)
    }

    override fun showData(result: List<Any>) {
        adapter?.updateItems(result)
    }

    override val layoutRes: Int get() = layoutResId

    @ProvidePresenter
    fun createPresenter(): FilterFragmentPresenter {
        return FilterFragmentPresenter(
            eventBus,
            getFilterContainerInteractor,
            getOffersInteractor,
            filterController
        )
    }

    override fun onContentShown() {
        showBottomSheet(FilterType.CITY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies come from the hosting activity's component, before the presenter is created
        activity?.getCoreAppComponent()?.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Drops the view references, detaching the adapter and layout manager first, then clears all
     * listeners on filterController, which both the adapter and the presenter use.
     */
    override fun onDestroyView() {
        adapter = null
        recyclerView?.adapter = null
        recyclerView?.layoutManager = null
        recyclerView = null
        filterController.clearListeners()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> isSubscribed()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lookup must come before setupRecyclerView, because that helper works through this
        // nullable field.
        recyclerView = view.findViewById<RecyclerView>(IdRes.filterRecyclerView)
        setupToolbar(view)
        setupRecyclerView()
    }

}
