/*
 * Weather feature component that extends BaseComponent and WeatherComponentApi; each inject method
 * fills one activity or fragment type. The Factory builds it through the generated
 * DaggerWeatherComponent, giving it the WeatherDependencies and a WeatherModule made from the
 * Context, and every call returns a new component.
 */
package unnamed

import android.content.Context
import ru.fenroria.news.lib.weather.presentation.appwidget.activity.NewsConfigureActivity
import ru.fenroria.news.lib.weather.presentation.appwidget.fragment.NewsConfigureWidgetFragment
import ru.fenroria.news.lib.weather.presentation.ui.activity.ConfigureActivity
import ru.fenroria.news.lib.weather.presentation.ui.fragment.CityListFragment
import ru.fenroria.news.lib.weather.presentation.ui.fragment.ConfigureWidgetFragment
import ru.fenroria.news.lib.weather.presentation.ui.fragment.WeatherPagerFragment

interface WeatherComponent : BaseComponent, WeatherComponentApi {

    fun injectNewsConfigureActivity(activity: NewsConfigureActivity)

    fun injectWeatherPager(fragment: WeatherPagerFragment)

    fun injectCityList(listFragment: CityListFragment)

    /**
     * Only this injector accepts a nullable target.
     */
    fun injectConfigureActivity(configureActivity: ConfigureActivity?)

    fun injectConfigureWidget(configureWidgetFragment: ConfigureWidgetFragment)

    fun injectNewsConfigureWidget(configureWidgetFragment: NewsConfigureWidgetFragment)

    companion object Factory {
        fun createComponent(weatherDependencies: WeatherDependencies, context: Context): WeatherComponent {
            return DaggerWeatherComponent.builder().module(WeatherModule(context)).component(weatherDependencies).build()
        }
    }
}
