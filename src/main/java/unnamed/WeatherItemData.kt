/*
 * Holds a city with its current weather and forecast days, built directly or through Builder,
 * which collects forecast days one by one and requires a city.
 */
package unnamed

class WeatherItemData(val city: City, val currentWeather: WeatherData?,
                      val forecast: List<DayForecast>) {

    val isOutdated: Boolean
        get() {
            val currTime = System.currentTimeMillis()
            // Outdated means more than 600000 ms since the current-weather timestamp; with no
            // current weather the timestamp counts as 0, so the data reads as outdated.
            return currTime - (currentWeather?.timestamp ?: 0L) > 600000L
        }

    class Builder {


        var city: City? = null
            private set

        var currentWeather: WeatherData? = null
            private set

        var forecast: MutableList<DayForecast> = ArrayList()
            private set

        fun setCity(city: City) = apply {
            this.city = city
        }

        fun setCurrentWeather(currentWeather: WeatherData) = apply {
            this.currentWeather = currentWeather
        }

        fun addForecast(forecast: DayForecast) = apply {
            this.forecast.add(forecast)
        }

        fun build(): WeatherItemData {
            // Without a city build throws IllegalStateException, which keeps the !! in the private
            // constructor from failing.
            if (city == null) {
                throw IllegalStateException()
            }
            return WeatherItemData(this)
        }
    }

    /**
     * The builder's own forecast list is passed in, so later addForecast calls on the same builder
     * also change the built object.
     */
    private constructor(builder: Builder) : this(city = builder.city!!,
            currentWeather = builder.currentWeather,
            forecast = builder.forecast)

    companion object
}
