/*
 * Pairs a list of CityData with a timestamp, which isExpired compares against 86,400,000 ms before
 * now.
 */
package unnamed

class CityWeatherCache(val cities: List<CityData>, private val timestamp: Long) {

    companion object

    // Older than 24 hours
    fun isExpired() = timestamp < System.currentTimeMillis() - 86_400_000

}
