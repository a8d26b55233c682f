/*
 * Assigns each dependency of WeatherPagerFragment, CityListFragment and ConfigureWidgetFragment to
 * its property, with one static method per property. The methods keep no state and can run in any
 * order, and a property stays unset until its method runs. @JvmStatic lets Java callers reach them
 * as static methods on each object. Several method names differ from the property they fill.
 */
package ru.fenroria.news.lib.weather.presentation.ui.fragment

import unnamed.CitySearchUseCase
import unnamed.CityWeatherLoader
import unnamed.DeleteCityUseCase
import unnamed.PreferencesFacade
import unnamed.Router
import unnamed.SaveWidgetCityInteractor
import unnamed.SaveWidgetDataInteractor
import unnamed.StateHolder
import unnamed.WeatherLoader
import unnamed.WeatherSaveInteractor
import unnamed.WeatherUpdateUseCase
import unnamed.WidgetWeatherLoader

// The members injectors that DaggerWeatherComponent calls for the weather fragments, in the
// pattern of the generated *_MembersInjector.injectX methods.

internal object WeatherPagerFragmentInjector {
    /**
     * The name says loader, but the value goes into getWeatherInteractor.
     */
    @JvmStatic fun injectWeatherLoader(instance: WeatherPagerFragment, value: WeatherLoader) { instance.getWeatherInteractor = value }
    /**
     * Fills saveChosenCityInteractor with the WeatherSaveInteractor.
     */
    @JvmStatic fun injectSaveChosenCityInteractor(instance: WeatherPagerFragment, value: WeatherSaveInteractor) { instance.saveChosenCityInteractor = value }
    /**
     * Replaces any router the fragment already holds.
     */
    @JvmStatic fun injectRouter(instance: WeatherPagerFragment, value: Router) { instance.router = value }
    /** The event bus (WeatherDependencies.weatherRepository). */
    @JvmStatic fun injectWeatherRepository(instance: WeatherPagerFragment, value: StateHolder) { instance.eventBus = value }
    /**
     * The last of this fragment's five setters.
     */
    @JvmStatic fun injectPreferencesFacade(instance: WeatherPagerFragment, value: PreferencesFacade) { instance.preferencesFacade = value }
}

/**
 * Eight setters, one per injected property of the city list.
 */
internal object CityListFragmentInjector {
    /**
     * Like the pager's loader, this WeatherLoader goes into getWeatherInteractor.
     */
    @JvmStatic fun injectWeatherInteractor(instance: CityListFragment, value: WeatherLoader) { instance.getWeatherInteractor = value }
    @JvmStatic fun injectCitiesInteractor(instance: CityListFragment, value: CitySearchUseCase) { instance.getCitiesInteractor = value }
    /**
     * The CityWeatherLoader goes into addCitiesInteractor.
     */
    @JvmStatic fun injectAddCitiesInteractor(instance: CityListFragment, value: CityWeatherLoader) { instance.addCitiesInteractor = value }
    @JvmStatic fun injectSaveChosenCityInteractor(instance: CityListFragment, value: WeatherSaveInteractor) { instance.saveChosenCityInteractor = value }
    @JvmStatic fun injectDeleteCityInteractor(instance: CityListFragment, value: DeleteCityUseCase) { instance.deleteCityInteractor = value }
    @JvmStatic fun injectUpdateCitiesInteractor(instance: CityListFragment, value: WeatherUpdateUseCase) { instance.updateCitiesInteractor = value }
    /**
     * Fills saveWidgetCityInteractor.
     */
    @JvmStatic fun injectSaveWidgetCityInteractor(instance: CityListFragment, value: SaveWidgetCityInteractor) { instance.saveWidgetCityInteractor = value }
    /** The event bus (WeatherDependencies.weatherRepository). */
    @JvmStatic fun injectWeatherRepository(instance: CityListFragment, value: StateHolder) { instance.eventBus = value }
}

/**
 * Two setters, for loading and for saving the widget's data.
 */
internal object ConfigureWidgetFragmentInjector {
    /**
     * The WidgetWeatherLoader goes into getWidgetDataInteractor.
     */
    @JvmStatic fun injectWidgetLoader(instance: ConfigureWidgetFragment, value: WidgetWeatherLoader) { instance.getWidgetDataInteractor = value }
    @JvmStatic fun injectWidgetDataInteractor(instance: ConfigureWidgetFragment, value: SaveWidgetDataInteractor) { instance.saveWidgetDataInteractor = value }
}
