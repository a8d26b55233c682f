/*
 * Forecast holder: names, weather sections and daily forecasts, each possibly null.
 */
package unnamed

class ForecastPayload(val names: List<String>?, val sections: MutableList<WeatherData>?, val days: List<DayForecast>?)
