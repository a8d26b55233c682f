/*
 * Loads the list of city weather through the loader, keeps the last result and the selected index,
 * and pushes both to the view as one model. onFirstViewAttach subscribes to the event bus and then
 * shows cached data or starts a load. Bus events, refresh and reload start further loads. Normal
 * loads pass through onWeatherLoaded and handleResult, which choose between disposing the view,
 * the loading label, the data or an error. Silent loads only replace the data and show nothing on
 * failure.
 */
package ru.fenroria.news.lib.weather.presentation.presenter

import moxy.InjectViewState
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.core.entity.LoadResult
import ru.fenroria.news.lib.weather.presentation.view.WeatherFragmentView
import unnamed.AnalyticsScreen
import unnamed.ContentType
import unnamed.AnalyticsTrackers
import unnamed.CityArgument
import unnamed.EmptyListener
import unnamed.Event
import unnamed.NewsScreenArgs
import unnamed.ReloadEvent
import unnamed.Router
import unnamed.StateHolder
import unnamed.WeatherListModel as WeatherData
import unnamed.WeatherInfo
import unnamed.WeatherLoader
import unnamed.WeatherSaveInteractor
import unnamed.WeatherScreens

/**
 * Presenter that handles the weather pager: loading data, city selection, and refresh.
 *
 * When [widgetCity] is non-empty, the loaded weather result is selected to that city
 * until the user chooses another one, which is saved via [WeatherSaveInteractor].
 */
@InjectViewState
class WeatherPagerFragmentPresenter(
    private val getWeatherInteractor: WeatherLoader,
    private val saveChosenCityInteractor: WeatherSaveInteractor,
    private val router: Router,
    private val eventBus: StateHolder,
    private val widgetCity: String
) : BasePresenter<WeatherFragmentView>() {


    private var weatherResult: LoadResult<WeatherInfo> = LoadResult.empty()
    private var selectedIndex: Int = 0
    private var isInitialSelection: Boolean = true

    /**
     * Used for silent loads: the index is the first element of extra when it is an Int, otherwise
     * 0, and the !! relies on onSilentLoaded having checked data for null.
     */
    private fun applyResult(result: LoadResult<WeatherInfo>) {
        weatherResult = result
        selectedIndex = result.extra?.get(0) as? Int ?: 0
        viewState.updateData(WeatherData(weatherResult.data!!, selectedIndex))
    }

    /**
     * Branches are tested in order and only the first match runs. A success without data disposes
     * the view if nothing was loaded before, and otherwise shows the loading label. A success with
     * data shows it together with the loading label. A non-success that still carries data is
     * shown and reported as a forecast view. Only a result with neither reaches the error branch,
     * and with no error nothing happens.
     */
    private fun handleResult(result: LoadResult<WeatherInfo>) {
        when {
            result.isSuccess && result.data == null && weatherResult.data == null -> {
                viewState.dispose()
            }
            result.isSuccess && result.data == null && weatherResult.data != null -> {
                viewState.showLoadingLabel()
            }
            result.isSuccess && result.data != null -> {
                viewState.showWeather(WeatherData(result.data!!, selectedIndex))
                viewState.showLoadingLabel()
            }
            result.data != null -> {
                viewState.showWeather(WeatherData(result.data!!, selectedIndex))
                openForecast()
            }
            result.error != null -> {
                viewState.showError(result.error!!)
            }
        }
    }

    /**
     * Returns the first position whose city name matches, so for cities A, B, B and name B it
     * returns 1. A null result, null or empty data, or no match all give 0.
     */
    private fun findCityIndex(result: LoadResult<WeatherInfo>?, cityName: String): Int {
        val data = result?.data ?: return 0
        if (data.isEmpty()) return 0
        data.forEachIndexed { index, info ->
            if (info.city.name == cityName) return index
        }
        return 0
    }

    private fun onEvent(event: Event) {
        when (event) {
            is CityArgument -> loadWeatherSilently()
            is EmptyListener -> loadWeather(false)
            is ReloadEvent -> loadWeather(false)
        }
    }

    private fun loadWeather(userInitiated: Boolean) {
        addToComposite(getWeatherInteractor.loadWeather(userInitiated).subscribe(::onWeatherLoaded, ::onWeatherError))
    }

    /**
     * The index is set before handleResult because the view model is built from it. weatherResult
     * is replaced only afterwards, so handleResult still tests the previous result's data.
     */
    private fun onWeatherLoaded(weatherItem: LoadResult<WeatherInfo>) {
        this.selectedIndex = if (widgetCity.isNotEmpty() && isInitialSelection) {
            findCityIndex(weatherItem, widgetCity)
        } else {
            weatherItem.extra?.get(0) as? Int ?: 0
        }
        this.handleResult(weatherItem)
        weatherResult = weatherItem
    }

    private fun onWeatherError(error: Throwable) {
        viewState.showError(error)
    }

    private fun loadWeatherSilently() {
        addToComposite(getWeatherInteractor.loadWeather(false).subscribe(::onSilentLoaded, ::onSilentError))
    }

    private fun onSilentLoaded(f: LoadResult<WeatherInfo>) {
        if (f.data != null) applyResult(f)
    }

    private fun onSilentError(e: Throwable) {
    }

    /**
     * A stored success result ends the call at once. Otherwise a non-forced call whose first entry
     * is not flagged outdated (null counts as not outdated) redraws that data. Any other case
     * loads, passing force as the user-initiated flag.
     */
    private fun refreshWeather(force: Boolean) {
        if (weatherResult.isSuccess) return
        // Cached data that is still current is shown again instead of being reloaded
        if (!force && weatherResult.data != null) {
            if (weatherResult.data?.get(0)?.isOutdated != true) {
                handleResult(weatherResult)
                return
            }
        }
        loadWeather(force)
    }

    private fun openForecast() {
        AnalyticsTrackers.trackParams(NewsScreenArgs(ContentType.WEATHER, AnalyticsScreen.FORECAST))
    }

    /**
     * Selects the city at [index], saves it as the chosen city and updates the view.
     */
    fun selectCity(index: Int) {
        val city = weatherResult.data?.get(index)?.city ?: return
        selectedIndex = index
        // Later loads then take the index from the result's extra instead of the widget city.
        isInitialSelection = false
        // The view updates right away; the save outcome and any save error are ignored.
        addToComposite(saveChosenCityInteractor.saveCity(city).subscribe(::onCitySaved, ::onCitySaveError))
        viewState.updateData(WeatherData(weatherResult.data!!, selectedIndex))
    }

    private fun onCitySaved(saved: Boolean) {
    }

    private fun onCitySaveError(e: Throwable) {
    }

    /**
     * Forces a reload of the weather.
     */
    fun refresh() {
        refreshWeather(true)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addToComposite(eventBus.states.subscribe { onEvent(it) })
        refreshWeather(false)
    }

    fun openSettings() {
        router.navigateTo(WeatherScreens.settingsScreen())
    }

    /**
     * Unlike refresh, this may redraw current cached data instead of loading.
     */
    fun reload() {
        refreshWeather(false)
    }
}

/** Moxy finds the presenter's view state through this class, by its name. */
class `WeatherPagerFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = ru.fenroria.news.lib.weather.presentation.view.`WeatherFragmentView$$State`()
}
