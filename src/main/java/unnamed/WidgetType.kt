/*
 * Each widget size is an enum constant that pairs a layout resource with a renderer factory and a
 * buildData step, which turns WeatherInfo into the model for that size. The shared helpers read
 * the forecast list. getTemperatureRange uses the first day's parts, buildDailyItems makes one
 * entry per later day, and buildHourlyItems takes the next upcoming day parts up to a limit. Every
 * buildData requires currentWeather to be non-null.
 */
package unnamed

import java.util.Collections
import unnamed.TemperatureFormatter.formatTemperature

enum class WidgetType() {

    Widget4x1Forecast() {
        override val layoutId = LayoutRes2.weather_widget_4x1

        override fun buildData(weatherData: WeatherInfo, config: WidgetConfig): WeatherInfo2 {
            // Throws NullPointerException when there is no current weather, and the later reads of
            // currentWeather rely on this check.
            val sourceData = weatherData.currentWeather!!
            val forecast = weatherData.forecast
            // The pair is (max, min), so the first value is the high and the second is the low.
            val (temperatureHigh: Int, temperatureLow: Int) = getTemperatureRange(forecast)
            val dailyItems = buildDailyItems(forecast)
            // Takes up to three upcoming day parts for the compact forecast row.
            val totalItems = buildHourlyItems(forecast, 3)
            return CurrentWeather(
                    sourceData.pressure,
                    sourceData.iconKey,
                    temperatureLow,
                    temperatureHigh,
                    weatherData.currentWeather.timestamp,
                    dailyItems,
                    totalItems
            )
        }

        override fun createViewModel(widgetId: Int): WidgetRenderer {
            return Weather4x1Widget(widgetId)
        }

    },

    Widget4x2() {
        override val layoutId = LayoutRes2.weather_widget_4x2

        override fun buildData(weatherData: WeatherInfo, config: WidgetConfig): WeatherInfo2 {
            val sourceData =  weatherData.currentWeather!!
            val forecast = weatherData.forecast
            val (temperatureHigh: Int, temperatureLow: Int) = getTemperatureRange(forecast)
            val dailyItems = buildDailyItems(forecast)
            // Same as the 4x1 forecast, but with up to six day parts and extra current-condition
            // fields.
            val totalItems = buildHourlyItems(forecast, 6)
            return WeatherForecast4x2(
                    sourceData.pressure,
                    sourceData.iconKey,
                    temperatureLow,
                    temperatureHigh,
                    weatherData.currentWeather.timestamp,
                    dailyItems,
                    totalItems,
                    formatTemperature(weatherData.currentWeather.humidity.toString()),
                    weatherData.currentWeather.windSpeed.toString(),
                    weatherData.currentWeather.windDir,
                    weatherData.currentWeather.visibility,
                    weatherData.currentWeather.temperature
            )
        }

        override fun createViewModel(widgetId: Int): WidgetRenderer {
            return WeatherWidget4x2Renderer(widgetId)
        }

    },

    Widget2x1()  {
        override val layoutId = LayoutRes2.weather_widget_2x1

        override fun buildData(weatherData: WeatherInfo, config: WidgetConfig): WeatherInfo2 {
            val sourceData = weatherData.currentWeather!!
            val (temperatureHigh: Int, temperatureLow: Int) = getTemperatureRange(weatherData.forecast)
            // Only the base fields are filled, and no daily or hourly lists are built for this
            // size.
            return WeatherInfo2(
                    sourceData.pressure,
                    sourceData.iconKey,
                    temperatureLow,
                    temperatureHigh,
                    weatherData.currentWeather.timestamp
            )
        }

        override fun createViewModel(widgetId: Int): WidgetRenderer {
            return WeatherWidget2x1Renderer(widgetId)
        }

    },

    Widget4x1Info() {
        override val layoutId = LayoutRes2.weather_widget_4x1_info

        override fun buildData(weatherData: WeatherInfo, config: WidgetConfig): WeatherInfo2 {
            val sourceData = weatherData.currentWeather!!
            val (temperatureHigh: Int, temperatureLow: Int) = getTemperatureRange(weatherData.forecast)
            // The description joins cloud and precipitation as "cloud, precipitation" via
            // String.format.
            return WeatherDetails(
                    sourceData.pressure,
                    sourceData.iconKey,
                    temperatureLow,
                    temperatureHigh,
                    weatherData.currentWeather.timestamp,
                    String.format("%s, %s", weatherData.currentWeather.cloud, weatherData.currentWeather.precipitation),
                    formatTemperature(weatherData.currentWeather.humidity.toString()),
                    weatherData.currentWeather.windSpeed.toString(),
                    weatherData.currentWeather.windDir,
                    weatherData.currentWeather.visibility,
                    weatherData.currentWeather.temperature

            )
        }

        override fun createViewModel(widgetId: Int): WidgetRenderer {
            return WeatherWidget4x1(widgetId)
        }

    };

    /**
     * Walks every day and every part in order, and adds a part only while it is still in the
     * future and fewer than limit items have been added. Example with limit 3, day 0 having four
     * parts, and now two hours after day 0's date: part 0 is past, parts 1 to 3 at +6h, +12h and
     * +18h are added, and every later part is skipped.
     */
    protected fun buildHourlyItems(
        forecast: List<DayForecast>,
        limit: Int
    ): List<ForecastItem> {
        var count = 0
        val items = ArrayList<ForecastItem>()
        val currentTime = System.currentTimeMillis()

        for (i in (0 until forecast.size)) {
            // date is compared with System.currentTimeMillis, so it must be in epoch milliseconds.
            val timestamp = forecast[i].date
            val size = forecast[i].hours.size
            if (size > 0) {
                for (j in (0 until size)) {
                    // each day part starts six hours (21600000 ms) after the previous one
                    if (currentTime < timestamp + j * 21600000 && count < limit) {
                        items.add(
                            ForecastItem(
                                DayPart.forIndex(j).toString(),
                                forecast[i].hours[j].icon,
                                forecast[i].hours[j].humidity
                            )
                        )
                        count++
                    }
                }
            }
        }

        return items
    }

    /**
     * Makes one item per day after the first, labelled by weekday and using the third day part's
     * icon and humidity, and leaves out days with two or fewer parts. An empty forecast returns an
     * immutable empty list.
     */
    protected fun buildDailyItems(forecast: List<DayForecast>): List<ForecastItem> {
        if (forecast.isEmpty()) return Collections.emptyList()

        val items = ArrayList<ForecastItem>()

        val size = forecast.size
        // The loop starts at 1, so the first day never appears here.
        for (i in (1 until size)) {
            if (forecast[i].hours.size > 2) {
                items.add(
                    ForecastItem(
                        formatDate(forecast[i].date, getDayWeekdayFormat()),
                        forecast[i].hours[2].icon,
                        forecast[i].hours[2].humidity
                    )
                )
            }
        }
        return items
    }

    /**
     * The low comes from part 1 and the high from part 3 of the first day, and they are paired as
     * (max, min).
     */
    protected fun getTemperatureRange(forecast: List<DayForecast>): Pair<Int, Int> {
        // both stay Int.MAX_VALUE unless the first day has at least four parts
        var max = Int.MAX_VALUE
        var min = Int.MAX_VALUE
        if (forecast.isNotEmpty() && forecast[0].hours.size >= 4) {
            min = forecast[0].hours[1].humidity
            max = forecast[0].hours[3].humidity
        }

        return Pair(max, min)
    }

    /**
     * Must read currentWeather, and none of the four constants uses config.
     */
    abstract fun buildData(weatherData: WeatherInfo, config: WidgetConfig): WeatherInfo2

    /**
     * Creates the renderer for a single widget instance.
     */
    abstract fun createViewModel(widgetId: Int): WidgetRenderer

    /**
     * Layout resource id tied to each widget size.
     */
    abstract val layoutId: Int

    companion object
}
