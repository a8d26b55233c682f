/*
 * Runs RealmWeatherStorage and RealmWidgetStorage under Robolectric against a Realm database that
 * is deleted before each test. The first test saves cities, current weather and forecasts, reads
 * them back, and removes a city to check that its weather and forecasts go with it. The second
 * test saves, replaces and deletes widget configs by id.
 */
package ru.fenroria.news.lib.weather

import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.fenroria.news.lib.weather.data.storage.RealmWeatherStorage
import ru.fenroria.news.lib.weather.data.storage.RealmWidgetStorage
import ru.fenroria.news.lib.weather.data.storage.WeatherRealmProvider
import ru.fenroria.news.lib.weather.data.storage.WeatherPreferences
import unnamed.City
import unnamed.ConfigStore
import unnamed.DayForecast
import unnamed.TextStyleParams
import unnamed.WeatherData
import unnamed.WeatherData2
import unnamed.WidgetConfig
import unnamed.WidgetType

@RunWith(RobolectricTestRunner::class)
class WeatherStorageTest {

    private val config = RealmConfiguration.Builder().name("ngs.news.realm.weather.db").build()
    /**
     * Preferences stub: selectedCity starts empty, and both widget-config methods answer false.
     */
    private val preferences = object : WeatherPreferences {
        override var cityAlias = ""
        override var selectedCity = ""
        override fun isWidgetConfigured(widgetId: Int) = false
        override fun setWidgetConfig(widgetId: Int, widgetConfig: String) = false
    }
    private lateinit var storage: RealmWeatherStorage

    @Before
    fun setUp() {
        Realm.init(RuntimeEnvironment.getApplication())
        // Deleting the named database file means each test starts with no cities, weather or
        // widgets left from an earlier test.
        Realm.deleteRealm(config)
        // Each call to open gets a Realm instance for the same config.
        storage = RealmWeatherStorage(preferences, object : ConfigStore {
            override fun open(): Realm = Realm.getInstance(config)
        })
    }

    /**
     * For example, city("nsk", 54) gives City(1, 54, "NSK", "nsk", -1, false, 5L); every city
     * shares id 1, and the default order -1 is replaced by the storage, as the next assertion
     * shows.
     */
    private fun city(alias: String, region: Int, order: Int = -1, byUser: Boolean = false) =
        City(1, region, alias.uppercase(), alias, order, byUser, 5L)

    @Test
    fun citiesWeatherAndForecastsAreSavedQueriedUpdatedAndDeleted() {
        // New cities get the next free order; region 47 is stored as 178.
        assertTrue(storage.removeCities(listOf(city("nsk", 54), city("omsk", 55), city("spb", 47), city("tomsk", 70, byUser = true))))
        // Only three aliases are requested, so tomsk does not appear in this list.
        assertEquals(listOf("nsk" to 0, "omsk" to 1, "spb" to 2), storage.getCitiesByIds(listOf("nsk", "omsk", "spb")).map { it.alias to it.order })
        assertEquals(178, storage.getCityByAlias("spb").region)

        // Region 54 and the cities the user added, sorted by order; an update moves nsk to the end.
        assertTrue(storage.removeCities(listOf(city("nsk", 54, order = 9))))
        // tomsk is in region 70 but is included because it was added by the user, and it comes
        // first because nsk's order is now 9.
        assertEquals(listOf("tomsk", "nsk"), storage.getCities(54).map { it.alias })

        val water = TextStyleParams("Обь", 4, 120, 0.5f, 0.2f)
        storage.saveCurrentWeather(listOf(WeatherData(city = "nsk", pressure = -12, cloud = "ясно", water = listOf(water))))
        // The second save for nsk replaces the first, so the later pressure and cloud are read
        // back.
        storage.saveCurrentWeather(listOf(WeatherData(city = "nsk", pressure = -15, cloud = "снег")))
        val current = storage.getCurrentWeather(listOf("nsk", "omsk"))
        // omsk has no saved weather, so only one entry comes back.
        assertEquals(listOf("nsk" to -15), current.map { it.city to it.pressure })
        assertEquals("снег", current[0].cloud)

        val now = System.currentTimeMillis()
        val hours = listOf(WeatherData2(0, -10, 750), WeatherData2(6, -8, 752))
        // The second day is three days before now (86_400_000 ms per day), and only one forecast
        // is read back below.
        storage.saveForecasts(listOf("nsk"), listOf(DayForecast(now, city = "nsk", hours = hours), DayForecast(now - 3 * 86_400_000L, city = "nsk")))
        val forecasts = storage.getForecasts(listOf("nsk"))
        assertEquals(1, forecasts.size)
        assertEquals(listOf(0 to -10, 6 to -8), forecasts[0].hours.map { it.temperature to it.humidity })

        assertTrue(storage.removeCity(city("nsk", 54)))
        // A missing alias gives a city with an empty alias, not null.
        assertTrue(storage.getCityByAlias("nsk").alias.isEmpty())
        assertTrue(storage.getCurrentWeather(listOf("nsk")).isEmpty())
        assertTrue(storage.getForecasts(listOf("nsk")).isEmpty())

        assertTrue(storage.hasCityById("omsk"))
        // After nsk is removed, omsk is the selected city id.
        assertEquals("omsk", storage.getSelectedCityId())
    }

    @Test
    fun widgetsAreSavedReadReplacedAndDeleted() {
        // The widget storage opens its Realm through WeatherRealmProvider, not through the config
        // above.
        val widgets = RealmWidgetStorage(WeatherRealmProvider())
        val nsk = WidgetConfig.Builder(WidgetType.Widget4x1Forecast, "nsk", "Новосибирск").setOpacity(40).build()
        assertTrue(widgets.saveWidget(7, nsk))
        assertTrue(widgets.saveWidget(8, WidgetConfig.Builder(WidgetType.Widget4x1Forecast, "omsk", "Омск").build()))
        // The widgets are sorted by id before the comparison, so the order that getWidgets returns
        // does not affect the assertion.
        assertEquals(listOf(7 to "nsk", 8 to "omsk"), widgets.getWidgets().map { it.id to it.config.cityAlias }.sortedBy { it.first })

        // Saving id 7 again replaces its config.
        assertTrue(widgets.saveWidget(7, WidgetConfig.Builder(WidgetType.Widget4x1Forecast).from(nsk).setCityId("spb").build()))
        assertEquals("spb", widgets.getWidget(7)!!.cityAlias)
        // The opacity of 40 is kept because the new config was built from(nsk).
        assertEquals(40, widgets.getWidget(7)!!.opacity)

        assertTrue(widgets.deleteWidget(7))
        assertNull(widgets.getWidget(7))
        assertEquals(listOf(8), widgets.getWidgets().map { it.id })
    }
}
