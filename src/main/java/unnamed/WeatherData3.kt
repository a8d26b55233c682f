/*
 * Holds weather items plus whether they came from cache, which defaults to false.
 */
package unnamed

class WeatherData3(val weatherDataItems: List<WeatherItemData>, val isCached: Boolean = false)
