/*
 * Drives a city list screen through Moxy. It shows weather for saved cities, reusing the last good
 * result unless a reload is forced, runs a debounced city search, and handles adding, reordering,
 * deleting and picking cities. Every RxJava subscription except the search goes to addToComposite
 * from the base class. The search is kept in searchDisposable so it can be cancelled on its own.
 * Changes that other parts must notice are pushed into eventBus as state objects. widgetMode
 * decides whether a picked city is saved for the widget or as the chosen city, and it is passed on
 * to goBack.
 */
package ru.fenroria.news.lib.weather.presentation.presenter

import java.util.concurrent.TimeUnit

import moxy.InjectViewState
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.core.entity.LoadResult
import ru.fenroria.news.lib.weather.presentation.view.CityListFragmentView

import unnamed.CityArgument
import unnamed.CitiesUpdatedEvent
import unnamed.CitySearchModel
import unnamed.CitySearchUseCase
import unnamed.CityWeatherListModel
import unnamed.CityWeatherLoader
import unnamed.City
import unnamed.DeleteCityUseCase
import unnamed.EmptyListener
import unnamed.SaveWidgetCityUseCase
import unnamed.StateHolder
import unnamed.WeatherInfo
import unnamed.WeatherLoader
import unnamed.WeatherSaveInteractor
import unnamed.WeatherUpdateUseCase
import io.reactivex.disposables.Disposable
import io.reactivex.Observable

@InjectViewState
class CityListFragmentPresenter(
    private val getWeatherInteractor: WeatherLoader,
    private val getCitiesInteractor: CitySearchUseCase,
    private val addCitiesInteractor: CityWeatherLoader,
    private val saveChosenCityInteractor: WeatherSaveInteractor,
    private val updateCitiesInteractor: WeatherUpdateUseCase,
    private val deleteCityInteractor: DeleteCityUseCase,
    private val saveWidgetCityInteractor: SaveWidgetCityUseCase,
    private val eventBus: StateHolder,
    private val widgetMode: Boolean
) : BasePresenter<CityListFragmentView>() {
    /**
     * This is kept apart from the composite so that cancelSearch can stop the search stream alone,
     * and onDestroy disposes it separately.
     */
    private var searchDisposable: Disposable? = null
    var searchActive = false
        private set
    var editMode = false
        private set
    /**
     * A city marked for removal. It is deleted only when deletePendingCity runs, which also
     * happens on leaving through onBackPressed. clearPendingDelete drops the mark without
     * deleting.
     */
    private var pendingDeleteCity: City? = null
    /**
     * The last weather result passed to showWeather. loadWeather shows it again instead of
     * requesting new data while its isSuccess holds.
     */
    private var weatherState = LoadResult.empty<WeatherInfo>()
    private var cityListState = LoadResult.empty<City>()

    var query = ""

    /**
     * Runs after a city was added. It signals the bus, fetches weather without forcing, and
     * collapses the search.
     */
    private fun reloadCities() {
        eventBus.setState(EmptyListener())
        fetchWeather(false)
        viewState.collapseSearch()
    }

    private fun updateSearchView() {
        if (searchActive) viewState.showScreen() else {
            viewState.hideScreen()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateSearchView()
    }

    private fun showCities() {
        val list = cityListState.data
        val error = cityListState.error
        if (list != null) viewState.showQueryResult(CitySearchModel(list)) else if (error != null) viewState.showQueryError(error)
    }

    /**
     * A success with no data closes the view only when nothing was shown before. The new result is
     * stored at the end, so that check still sees the previous state.
     */
    private fun showWeather(j: LoadResult<WeatherInfo>) {
        val list = j.data
        val error = j.error
        if (j.isSuccess && list == null) {
            if (weatherState.data == null) viewState.dispose()
        } else if (list != null) {
            viewState.showCityList(CityWeatherListModel(list))
        } else if (error != null) {
            viewState.showError(error)
        }
        this.weatherState = j
    }

    private fun saveChosenCity(city: City) {
        val ff = saveChosenCityInteractor
            .saveCity(city)
            .subscribe({ it ->
                if (it) eventBus.setState(CityArgument(city.alias))
            },  { })
        addToComposite(ff)
    }

    private fun isQueryNotEmpty(query: String): Boolean = query.length > 0

    private fun onCitiesLoaded(k: LoadResult<City>) {
        cityListState = k
        showCities()
    }

    private fun saveWidgetCity(city: City) {
        saveWidgetCityInteractor.saveWidgetCity(city)
    }

    /**
     * For example, with z false and a stored successful result, that result is shown again with no
     * request. With z true, or a stored failure, fetchWeather runs with z passed on.
     */
    fun loadWeather(z: Boolean = false) {
        if (z || !weatherState.isSuccess) fetchWeather(z) else showWeather(weatherState)
    }

    private fun fetchWeather(z: Boolean) {
        val ff = getWeatherInteractor
            .loadWeather(z)
            .subscribe({ it -> showWeather(it) },  { })
        addToComposite(ff)
    }

    /**
     * Back is always reported as handled. In edit mode it only leaves edit mode. Otherwise it
     * carries out any pending delete before leaving.
     */
    fun onBackPressed(): Boolean {
        val o = editMode
        if (o) {
            editMode = !o
            viewState.setEditMode(editMode)
        } else {
            deletePendingCity()
            viewState.goBack(widgetMode)
        }
        return true
    }

    fun reloadWeather() {
        loadWeather()
    }

    fun updateCities(cityItemList: List<City>) {
        val ff = updateCitiesInteractor.updateCities(cityItemList)
            .subscribe({ it -> if (it) eventBus.setState(CitiesUpdatedEvent())  },  { })
        addToComposite(ff)
    }

    fun toggleEditMode(): Boolean {
        editMode = !editMode
        viewState.setEditMode(editMode)
        return true
    }

    fun clearPendingDelete() {
        pendingDeleteCity = null
    }

    fun addCity(city: City) {
        val ff = addCitiesInteractor
            .refreshWeather(listOf(city))
            .subscribe({ it -> if (it) reloadCities() },  { })
        addToComposite(ff)
    }

    fun onSearchClosed(): Boolean {
        viewState.hideScreen()
        // Sends edit mode to the view again, because onSearchOpened turned it off in the view
        // without changing the field.
        if (editMode) viewState.setEditMode(editMode)
        searchActive = false
        return true
    }

    fun onSearchOpened(): Boolean {
        viewState.showScreen()
        // Only the view leaves edit mode here. The editMode field keeps its value for
        // onSearchClosed.
        viewState.setEditMode(false)
        searchActive = true
        return true
    }

    fun deletePendingCity() {
        val p = pendingDeleteCity
        if (p != null) {
            val ff = deleteCityInteractor.deleteCity(p)
                .subscribe({ aBoolean ->
                    if (aBoolean) eventBus.setState(EmptyListener())
                }, { throwable ->  })
            addToComposite(ff)
            // The mark is cleared right after subscribing, so a second call does not start another
            // delete of the same city.
            pendingDeleteCity = null
        }
    }

    fun onCityClicked(city: City) {
        // The save runs in the background, and goBack is called at once without waiting for it.
        if (widgetMode) saveWidgetCity(city) else saveChosenCity(city)
        viewState.goBack(widgetMode)
    }

    fun cancelSearch() {
        val l = searchDisposable
        l?.dispose()
        searchDisposable = null
    }

    fun setPendingDeleteCity(city: City) {
        pendingDeleteCity = city
    }

    /**
     * The text must pause for 300 ms and be non-empty before a search starts. The emptiness check
     * uses the emitted text, not query. flatMap starts a search for each emission, and each result
     * replaces cityListState.
     */
    fun observeQuery(queryObservable: Observable<String>) {
        // The search itself uses the stored query, the emitted text only triggers it
        searchDisposable = queryObservable
                .debounce(300L, TimeUnit.MILLISECONDS)
                .filter({ it -> isQueryNotEmpty(it) })
                .flatMap({ getCitiesInteractor.searchCities(query) })
                .subscribe({ it ->  onCitiesLoaded(it) }, {  })
    }


    override fun onDestroy() {
        super.onDestroy()
        // The search stream is not in the composite, so it needs its own dispose here.
        searchDisposable?.dispose()
    }

}

/** Moxy finds the presenter's view state through this class, by its name. */
class `CityListFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = ru.fenroria.news.lib.weather.presentation.view.`CityListFragmentView$$State`()
}
