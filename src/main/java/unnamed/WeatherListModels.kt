package unnamed

import androidx.annotation.StringRes
import ru.fenroria.news.lib.core.ui.widget.EmptyStateView

/** The weather pages of the pager and the one selected. */
class WeatherListModel(private val items: List<WeatherInfo>, private val selected: Int) {
    fun weatherList(): List<WeatherInfo> = items
    fun selectedItem(): Int = selected
}

/** The weather of the user's cities, in the city list. */
class CityWeatherListModel(val cities: List<WeatherInfo>)

/** The cities a search found. */
class CitySearchModel(val cities: List<City>)

/** A found city in the search list. */
class CityItem(val city: City)

/** The place of an ad among the forecast days; the number tells the ad rows apart. */
data class WeatherAdItem(val number: Int)

/**
 * An empty state shown as a list row: its text, and optionally its image and a button.
 */
data class CityHintModel(
    @StringRes val textRes: Int,
    val imageRes: Int = 0,
    @StringRes val buttonTextRes: Int = 0,
    val buttonClickListener: EmptyStateView.ButtonClickListener? = null,
    val isLoading: Boolean = false
)
