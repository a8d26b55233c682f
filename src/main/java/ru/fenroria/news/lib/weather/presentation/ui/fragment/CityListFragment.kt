/*
 * Shows the user's saved cities with their weather and swaps that list for a city-search list
 * while the toolbar search is expanded. Menu taps, search text, item clicks, drags and
 * swipe-deletes are passed to a Moxy presenter built from injected interactors, and the presenter
 * calls view methods such as showCityList, showScreen, hideScreen and setEditMode to redraw.
 * Search text reaches the presenter through an RxJava Observable fed by the SearchView listener.
 * Deletion is staged: the row leaves the adapter at once, the presenter holds the city as pending,
 * and the snackbar either restores it or asks the presenter to delete what is still pending.
 */
package ru.fenroria.news.lib.weather.presentation.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import retrofit2.HttpException
import ru.fenroria.news.lib.core.exception.CityNotFoundException
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import ru.fenroria.news.lib.core.ui.BaseViewFragment
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.weather.R
import ru.fenroria.news.lib.weather.presentation.presenter.CityListFragmentPresenter
import ru.fenroria.news.lib.weather.presentation.view.CityListFragmentView
import unnamed.CitySearchAdapter
import unnamed.CitySearchModel
import unnamed.CitySearchUseCase
import unnamed.City
import unnamed.CityWeatherLoader
import unnamed.DeleteCityUseCase
import unnamed.SaveWidgetCityInteractor
import unnamed.StateHolder
import unnamed.WeatherItemData as WeatherData
import unnamed.WeatherItemAdapter
import unnamed.CityWeatherListModel as WeatherListModel
import unnamed.WeatherLoader
import unnamed.WeatherSaveInteractor
import unnamed.WeatherTouchCallback
import unnamed.WeatherUpdateUseCase
import unnamed.SearchViewHelper
import unnamed.getStore
import unnamed.isTablet
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class CityListFragment : BaseViewFragment(), CityListFragmentView, MenuItem.OnActionExpandListener,
    CitySearchAdapter.OnItemClickListener, WeatherItemAdapter.WeatherItemListener {
    /**
     * These injected fields are filled by injectCityList in onCreate and are read by
     * providePresenter, so they must be set before the presenter is created.
     */
    @Inject
    lateinit var getWeatherInteractor: WeatherLoader

    @Inject
    lateinit var getCitiesInteractor: CitySearchUseCase

    @Inject
    lateinit var addCitiesInteractor: CityWeatherLoader

    @Inject
    lateinit var saveChosenCityInteractor: WeatherSaveInteractor

    @Inject
    lateinit var deleteCityInteractor: DeleteCityUseCase

    @Inject
    lateinit var updateCitiesInteractor: WeatherUpdateUseCase

    @Inject
    lateinit var saveWidgetCityInteractor: SaveWidgetCityInteractor

    @Inject
    lateinit var eventBus: StateHolder

    @InjectPresenter
    lateinit var presenter: CityListFragmentPresenter

    /**
     * Moxy calls this to build the presenter, passing every interactor and the widget flag, so it
     * depends on onCreate having injected and read the arguments first.
     */
    @ProvidePresenter
    fun providePresenter(): CityListFragmentPresenter {
        return CityListFragmentPresenter(
            getWeatherInteractor, getCitiesInteractor, addCitiesInteractor,
            saveChosenCityInteractor, updateCitiesInteractor, deleteCityInteractor,
            saveWidgetCityInteractor, eventBus, isForWidget
        )
    }

    override val layoutRes: Int = R.layout.fragment_city_list

    /**
     * Both adapters are created once in onCreate, and the RecyclerView shows only one at a time,
     * swapped by showScreen and hideScreen.
     */
    private var cityAdapter: WeatherItemAdapter? = null
    private var searchAdapter: CitySearchAdapter? = null
    /**
     * Created in onCreate over cityAdapter, but attached to the list only while edit mode is on.
     */
    private lateinit var touchHelper: ItemTouchHelper
    /**
     * Null until onCreateOptionsMenu runs; every menu update uses safe calls, so view callbacks
     * arriving earlier leave the menu untouched.
     */
    private var menu: Menu? = null
    private var searchItem: MenuItem? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Comes from the "isForWidget" argument written by newInstance, and is false when the fragment
     * has no arguments.
     */
    private var isForWidget: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the flag come before super.onCreate so that providePresenter finds them
        // already set.
        activity?.apply { getStore(this)?.injectCityList(this@CityListFragment) }
        isForWidget = arguments?.getBoolean("isForWidget") ?: false
        super.onCreate(savedInstanceState)
        cityAdapter = WeatherItemAdapter(this)
        searchAdapter = CitySearchAdapter(this)
        touchHelper = ItemTouchHelper(WeatherTouchCallback(cityAdapter!!))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.city_list_menu, menu)
        this.menu = menu

        // The menu can be rebuilt while the Moxy presenter lives on, so search and edit state are
        // restored from the presenter rather than from the menu.
        setupSearchMenu()
        updateEditIcon()
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun updateEditIcon() {
        val editMenuItem = menu?.findItem(R.id.mode_edit)
        // Check icon while editing, pencil otherwise, matching what setEditMode sets.
        if (presenter.editMode) {
            editMenuItem?.setIcon(R.drawable.ic_check)
        } else {
            editMenuItem?.setIcon(R.drawable.ic_mode_edit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerView = view?.findViewById(R.id.cityRecyclerView)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            it.addItemDecoration(itemDecoration)
        }
    }

    private fun setupSearchMenu() {
        searchItem = menu?.findItem(R.id.search)
        searchItem?.setOnActionExpandListener(this)

        val searchView = searchItem?.actionView as SearchView
        searchView.queryHint = searchView.resources.getString(R.string.city_search)

        // Reopens a search that was active with its stored query; the query is set before the text
        // listener is installed by observeQuery, so it is not emitted again.
        if (presenter.searchActive) {
            searchItem?.expandActionView()
            searchView.setQuery(presenter.query, false)
        }

        // Search is unavailable during edit mode, as in setEditMode(true).
        if (presenter.editMode) {
            searchItem?.isVisible = false
        }

        // Each menu build makes a new observable tied to the new SearchView and hands it to the
        // presenter.
        val observable = createQueryObservable(searchView)
        presenter.observeQuery(observable)

        SearchViewHelper.setup(searchView)
    }

    private fun setupToolbar() {
        setHasOptionsMenu(true)
        val toolbar = view?.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.title = getString(R.string.city_selection)
        val actionBar = activity as AppCompatActivity
        actionBar.setSupportActionBar(toolbar)
        actionBar.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // On tablets the up arrow is replaced with a close icon.
        if (requireContext().isTablet() && toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_close_white)
        }
    }

    private fun createQueryObservable(view: SearchView): Observable<String> {
        // The stream is cold: the query listener is installed only when the presenter subscribes,
        // and each subscription replaces the SearchView's previous listener.
        return Observable.create { emitter ->
            subscribeQueryListener(
                view,
                this@CityListFragment,
                emitter
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Presenter methods return whether the item was handled, which becomes this method's
        // result.
        return when (item.itemId) {
            android.R.id.home -> presenter.onBackPressed()
            R.id.mode_edit -> presenter.toggleEditMode()
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        // The presenter's answer decides whether the search view may expand; the collapse handler
        // below works the same way.
        return presenter.onSearchOpened()
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        return presenter.onSearchClosed()
    }

    override fun onStart() {
        super.onStart()
        // Weather is requested each time the fragment becomes visible, not only on first creation.
        presenter.loadWeather()
    }

    override fun onStop() {
        super.onStop()
        // A running city search is cancelled whenever the fragment stops.
        presenter.cancelSearch()
    }

    override fun setCityList(cityDataList: List<City>) {
        presenter.updateCities(cityDataList)
    }

    /**
     * Every error replaces the city list with an empty state whose button calls reloadWeather;
     * only the icon and message vary by error type.
     */
    override fun showError(error: Throwable) {
        when (error) {
            is NoInternetConnectionException -> cityAdapter?.showEmptyState(
                R.drawable.connection_icon,
                R.string.network_error,
                R.string.load_again,
                object : EmptyStateView.ButtonClickListener {
                    override fun onButtonClicked() {
                        presenter.reloadWeather()
                    }
                })
            is CityNotFoundException -> cityAdapter?.showEmptyState(
                R.drawable.error_icon,
                R.string.city_not_found,
                R.string.load_again,
                object : EmptyStateView.ButtonClickListener {
                    override fun onButtonClicked() {
                        presenter.reloadWeather()
                    }
                })
            else -> cityAdapter?.showEmptyState(
                R.drawable.error_icon,
                R.string.weather_loading_error,
                R.string.load_again,
                object : EmptyStateView.ButtonClickListener {
                    override fun onButtonClicked() {
                        presenter.reloadWeather()
                    }
                })
        }
    }

    override fun onItemClick(city: City) {
        presenter.addCity(city)
    }

    override fun startDrag(holder: RecyclerView.ViewHolder) {
        // Called by the adapter; the drag has an effect only while touchHelper is attached, which
        // is during edit mode.
        touchHelper.startDrag(holder)
    }

    override fun showCityList(weatherModel: WeatherListModel) {
        cityAdapter?.setCities(weatherModel.cities)
        cityAdapter?.notifyDataSetChanged()
    }

    /**
     * Entering search shows the search adapter and hides the edit item so both modes cannot be
     * active together.
     */
    override fun showScreen() {
        recyclerView?.adapter = searchAdapter
        val editMenuItem = menu?.findItem(R.id.mode_edit)
        editMenuItem?.isVisible = false
    }

    override fun hideScreen() {
        recyclerView?.adapter = cityAdapter
        // The search list is reset to its hint so the next search starts clean.
        searchAdapter?.resetToHint()
        val editMenuItem = menu?.findItem(R.id.mode_edit)
        editMenuItem?.isVisible = true
    }

    override fun setEditMode(enable: Boolean) {
        if (enable) {
            touchHelper.attachToRecyclerView(recyclerView)
            menu?.findItem(R.id.search)?.isVisible = false
            menu?.findItem(R.id.mode_edit)?.setIcon(R.drawable.ic_check)
        } else {
            touchHelper.attachToRecyclerView(null)
            menu?.findItem(R.id.search)?.isVisible = true
            menu?.findItem(R.id.mode_edit)?.setIcon(R.drawable.ic_mode_edit)
        }
        // The adapter is told too and fully redrawn so rows can change to their editing layout.
        cityAdapter?.setEditMode(enable)
        cityAdapter?.notifyDataSetChanged()
    }

    override fun goBack(changed: Boolean) {
        // RESULT_OK is set only when the presenter reports a change; otherwise the activity result
        // is left as it was.
        if (changed) {
            activity?.setResult(Activity.RESULT_OK)
        }
        activity?.onBackPressed()
    }

    @SuppressLint("ShowToast")
    private fun showUndoSnackbar(weatherData: WeatherData, position: Int) {
        // The snackbar is anchored to the activity content view so it survives adapter swaps
        // inside this fragment.
        Snackbar.make(
            requireActivity().findViewById(android.R.id.content),
            R.string.city_was_deleted, Snackbar.LENGTH_LONG
        )
            .setAction(R.string.cancel) { view -> undoDelete(this, weatherData, position, view) }
            .addCallback(object : Snackbar.Callback() {
                // Runs on every dismissal, including after undo; undoDelete clears the pending
                // city first, so the presenter deletes only what is still pending.
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    presenter.deletePendingCity()
                }
            }).show()
    }

    override fun onWeatherDeleteRequested(weatherData: WeatherData, position: Int) {
        // The city is marked pending before the row is removed, so the snackbar callbacks can
        // later confirm or clear it.
        presenter.setPendingDeleteCity(weatherData.city)
        cityAdapter?.removeItem(position)
        showUndoSnackbar(weatherData, position)
    }

    override fun onWeatherClick(weatherData: WeatherData) {
        presenter.onCityClicked(weatherData.city)
    }

    override fun collapseSearch() {
        searchItem?.collapseActionView()
    }

    override fun showQueryResult(cityModel: CitySearchModel) {
        searchAdapter?.showCities(cityModel)
        searchAdapter?.notifyDataSetChanged()
    }

    /**
     * Errors map to a placeholder in the search list: an HTTP 404 reads as "not found" like
     * DataNotFoundException, while other HTTP codes, say 500, and unknown errors show the generic
     * search error.
     */
    override fun showQueryError(error: Throwable) {
        when (error) {
            is NoInternetConnectionException -> searchAdapter?.showPlaceholder(R.string.network_error)
            is DataNotFoundException -> searchAdapter?.showPlaceholder(R.string.city_search_not_found)
            is HttpException -> {
                if (error.code() == 404) {
                    searchAdapter?.showPlaceholder(R.string.city_search_not_found)
                } else {
                    searchAdapter?.showPlaceholder(R.string.city_search_error)
                }
            }
            else -> searchAdapter?.showPlaceholder(R.string.city_search_error)
        }
        searchAdapter?.notifyDataSetChanged()
    }

    override fun dispose() {
        cityAdapter?.dispose()
    }

    private fun subscribeQueryListener(
        searchView: SearchView,
        fragment: CityListFragment,
        emitter: ObservableEmitter<String>
    ) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting only hides the keyboard; results already come from text changes, and
            // returning true stops the SearchView's default submit handling.
            override fun onQueryTextSubmit(query: String): Boolean {
                return hideKeyboard(fragment)
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Text is trimmed before it is stored and emitted, so "  Paris " becomes "Paris"
                // and whitespace-only input becomes empty.
                val newTextTrimmed = newText.trim()
                fragment.presenter.query = newTextTrimmed
                // A cleared query puts the search list back to its hint
                if (fragment.presenter.query.isEmpty() && getSearchAdapter(fragment)?.itemCount != 0) {
                    getSearchAdapter(fragment)?.resetToHint()
                    getSearchAdapter(fragment)?.notifyDataSetChanged()
                }
                // Every change, empty ones included, is emitted to the presenter.
                emitter.onNext(newTextTrimmed)
                return true
            }
        })
    }

    private fun hideKeyboard(fragment: CityListFragment): Boolean {
        // Requires the fragment to be attached, because activity and context are asserted
        // non-null.
        val view = fragment.activity!!.currentFocus
        if (view != null) {
            val iMM = fragment.context!!
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            iMM.hideSoftInputFromWindow(view.windowToken, 0)
        }
        return true
    }


    private fun getSearchAdapter(fragment: CityListFragment): CitySearchAdapter? {
        return fragment.searchAdapter
    }

    companion object {
        /**
         * The flag is stored under "isForWidget", the key onCreate reads back.
         */
        fun newInstance(isForWidget: Boolean): Fragment {
            val fragment = CityListFragment()
            val bundle = Bundle()
            bundle.putBoolean("isForWidget", isForWidget)
            fragment.arguments = bundle
            return fragment
        }

        private fun undoDelete(
            fragment: CityListFragment,
            weatherData: WeatherData,
            position: Int,
            view: View
        ) {
            // The pending delete is cleared before the row is reinserted at its old position, so
            // the later dismissal callback finds nothing to delete for this city.
            fragment.presenter.clearPendingDelete()
            fragment.cityAdapter?.restoreItem(weatherData, position)
            fragment.cityAdapter?.notifyItemInserted(position)
        }
    }
}
