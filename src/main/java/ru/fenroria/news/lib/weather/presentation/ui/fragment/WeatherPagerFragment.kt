/*
 * Displays weather for several cities: tabs pick a city, a card shows the current weather of the
 * selected city, and a list shows the adapter items. All three are hidden while the empty or error
 * state is shown. Moxy builds the presenter through createPresenter, which reads fields injected
 * in onCreate. The presenter drives the screen through showWeather, updateData, showError,
 * showLoadingLabel and dispose. Tab taps, pull to refresh, the menu item and the retry button call
 * back into the presenter. isTabListenerEnabled is cleared while tabs are rebuilt or selected in
 * code, so those selections never reach the presenter.
 */
package ru.fenroria.news.lib.weather.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.fenroria.news.lib.core.exception.CityNotFoundException
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import moxy.MvpAppCompatFragment
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView
import ru.fenroria.news.lib.weather.presentation.presenter.WeatherPagerFragmentPresenter
import ru.fenroria.news.lib.weather.presentation.ui.widget.CurrentWeatherView
import ru.fenroria.news.lib.weather.presentation.view.WeatherFragmentView
import unnamed.PreferencesFacade
import unnamed.R
import unnamed.Router
import unnamed.StateHolder
import unnamed.WeatherAdapter
import unnamed.WeatherListModel as WeatherData
import unnamed.WeatherInfo
import unnamed.WeatherLoader
import unnamed.WeatherSaveInteractor
import unnamed.getStore

class WeatherPagerFragment : MvpAppCompatFragment(), WeatherFragmentView {

    companion object {
        fun newInstance(): WeatherPagerFragment = WeatherPagerFragment()
    }

    @InjectPresenter
    lateinit var presenter: WeatherPagerFragmentPresenter

    // Injected via component
    lateinit var getWeatherInteractor: WeatherLoader

    lateinit var saveChosenCityInteractor: WeatherSaveInteractor

    lateinit var router: Router

    lateinit var eventBus: StateHolder

    lateinit var preferencesFacade: PreferencesFacade

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyStateView: EmptyStateView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private var largeWidth: Boolean = false
    private var weatherAdapter: WeatherAdapter? = null
    private var tabLayout: TabLayout? = null
    private var currentWeatherView: CurrentWeatherView? = null
    private var scrollView: NestedScrollView? = null
    private var isTabListenerEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before super.onCreate, because the Moxy delegate creates the
        // presenter there through createPresenter, which reads these lateinit fields. If there is
        // no activity or no store, nothing is injected and that read fails.
        activity?.getStore()?.injectWeatherPager(this)
        super.onCreate(savedInstanceState)
        largeWidth = requireContext().resources.getBoolean(R.bool.is_large_width)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.weather_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_weather_pager, container, false)
        setHasOptionsMenu(true)

        emptyStateView = view.findViewById(R.id.emptyStateView)
        currentWeatherView = view.findViewById(R.id.currentWeatherView)
        scrollView = view.findViewById(R.id.scrollView)

        // setupRecyclerView must run before the restore below, since it creates weatherAdapter.
        // The presenter callbacks use the lateinit views set here, so they can only be called
        // after this method has run.
        setupTabLayout(view)
        setupRecyclerView(view)
        setupSwipeRefresh(view)
        setupToolbar(view)

        // Only a recreated fragment has a bundle, and the adapter restores from the same bundle
        // that onSaveInstanceState wrote into.
        savedInstanceState?.let { weatherAdapter?.restoreState(it) }

        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the city list item is handled here; every other item goes to the default handling.
        return if (item.itemId == R.id.city_list) {
            presenter.openSettings()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // If saveState throws, super.onSaveInstanceState is skipped and the exception is dropped.
        try {
            weatherAdapter?.saveState(outState)
            super.onSaveInstanceState(outState)
        } catch (e: Exception) {
            // Ignored
        }
    }

    private fun setupRecyclerView(view: View) {
        recyclerView = view.findViewById(R.id.weatherRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)

        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // The registration flag is read once, when the view is created, and passed to the adapter.
        weatherAdapter = WeatherAdapter(requireContext(), preferencesFacade.isRegistered())
        recyclerView.adapter = weatherAdapter
    }

    private fun setupSwipeRefresh(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        // The spinner started by a pull is stopped later by showError or setEmptyStateVisible.
        swipeRefreshLayout.setOnRefreshListener { presenter.refresh() }

        swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), R.color.colorAccent)
        )
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            ContextCompat.getColor(requireContext(), R.color.white)
        )
    }

    private fun setupTabLayout(view: View) {
        tabLayout = view.findViewById(R.id.tabLayout)
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Stays false while tabs are rebuilt or selected in code, so only a user tap
                // reaches selectCity.
                if (isTabListenerEnabled) {
                    // Tabs are added in list order, so the tab position equals the index in the
                    // weather list.
                    presenter.selectCity(tab!!.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun populateTabs(weatherList: List<WeatherInfo>, selectedItem: Int) {
        tabLayout?.let {
            // Removing and adding tabs fires selection callbacks, so the guard is off until the
            // wanted tab is selected. For example, with 3 cities and selectedItem 2, tabs 0 to 2
            // are added, tab 2 is selected, and selectCity is not called. An out of range index
            // gives a null tab, and nothing is selected here.
            isTabListenerEnabled = false
            it.removeAllTabs()

            weatherList.forEach { weatherInfo ->
                val tab = it.newTab().setText(weatherInfo.city.name)
                it.addTab(tab)
            }

            val tab = it.getTabAt(selectedItem)
            tab?.select()
            isTabListenerEnabled = true
        }
    }

    private fun setupToolbar(view: View) {
        // The host activity is cast to AppCompatActivity, so any other host throws
        // ClassCastException.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).title = getString(R.string.weather_title)
    }

    @ProvidePresenter
    fun createPresenter(): WeatherPagerFragmentPresenter {
        // The widget_city extra becomes an empty string when there is no activity or no such
        // extra.
        return WeatherPagerFragmentPresenter(
            getWeatherInteractor,
            saveChosenCityInteractor,
            router,
            eventBus,
            activity?.intent?.getStringExtra("widget_city") ?: ""
        )
    }

    /**
     * Refreshes the list, the card and the tab selection without rebuilding tabs or changing
     * visibility, unlike showWeather.
     */
    override fun updateData(weatherModel: WeatherData) {
        weatherAdapter?.setItems(weatherModel.weatherList(), weatherModel.selectedItem(), !largeWidth)

        // selectedItem must be a valid index into weatherList, or this lookup throws.
        val selectedWeatherInfo = weatherModel.weatherList()[weatherModel.selectedItem()]
        currentWeatherView?.bind(selectedWeatherInfo.city, selectedWeatherInfo.currentWeather, true)

        // Guarded so that selecting the tab in code does not call selectCity back into the
        // presenter.
        isTabListenerEnabled = false
        tabLayout?.let {
            val tab = it.getTabAt(weatherModel.selectedItem())
            tab?.select()
        }
        isTabListenerEnabled = true
    }

    override fun dispose() {
        // Switches to the empty state; setEmptyStateVisible(true) also turns on its loading
        // indicator.
        this.setEmptyStateVisible(true)
    }

    override fun showLoadingLabel() {
        // Uses the lateinit swipeRefreshLayout, so it is valid only after onCreateView.
        swipeRefreshLayout.isRefreshing = true
    }

    override fun showError(error: Throwable) {
        swipeRefreshLayout.isRefreshing = false
        setEmptyStateVisible(true)

        // Every branch retries through presenter.reload; only the icon and the message differ.
        when (error) {
            is NoInternetConnectionException -> {
                emptyStateView.setViewData(R.drawable.connection_icon, R.string.network_error, R.string.load_again,
                    object : EmptyStateView.ButtonClickListener {
                        override fun onButtonClicked() {
                            presenter.reload()
                        }
                    })
            }
            is CityNotFoundException -> {
                emptyStateView.setViewData(R.drawable.error_icon, R.string.city_not_found, R.string.load_again,
                    object : EmptyStateView.ButtonClickListener {
                        override fun onButtonClicked() {
                            presenter.reload()
                        }
                    })
            }
            else -> {
                emptyStateView.setViewData(R.drawable.error_icon, R.string.weather_loading_error, R.string.load_again,
                    object : EmptyStateView.ButtonClickListener {
                        override fun onButtonClicked() {
                            presenter.reload()
                        }
                    })
            }
        }
    }

    override fun showWeather(weatherModel: WeatherData) {
        // Hides the empty state and stops the refresh spinner before the data is bound.
        setEmptyStateVisible(false)

        weatherAdapter?.setItems(weatherModel.weatherList(), weatherModel.selectedItem(), !largeWidth)

        val selectedWeatherInfo = weatherModel.weatherList()[weatherModel.selectedItem()]
        currentWeatherView?.bind(selectedWeatherInfo.city, selectedWeatherInfo.currentWeather, true)

        // Rebuilds the tabs from the list, so a changed set of cities gets new tabs.
        populateTabs(weatherModel.weatherList(), weatherModel.selectedItem())
    }

    /**
     * Always stops the refresh spinner. Pull to refresh is disabled while the empty state shows,
     * so a pull cannot start a refresh then. showLoading gets the same flag as the visibility.
     */
    private fun setEmptyStateVisible(visible: Boolean) {
        swipeRefreshLayout.isRefreshing = false
        if (visible) {
            tabLayout?.visibility = View.GONE
            recyclerView.visibility = View.GONE
            scrollView?.visibility = View.GONE

            emptyStateView.visibility = View.VISIBLE
            swipeRefreshLayout.isEnabled = false
        } else {
            tabLayout?.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            scrollView?.visibility = View.VISIBLE

            emptyStateView.visibility = View.GONE
            swipeRefreshLayout.isEnabled = true
        }

        emptyStateView.showLoading(visible)
    }
}
