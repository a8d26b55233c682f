/*
 * Holds one weather reading together with the time it was taken.
 */
package unnamed

open class WeatherInfo2(
    val code: Int,
    val icon: String,
    val tempDay: Int,
    val tempNight: Int,
    val timestamp: Long
) {

    fun isExpired(): Boolean {
        val diff = System.currentTimeMillis() - timestamp
        // (60 * 60 * 1000) / 4 = 900,000 ms, so the data counts as expired after 15 minutes.
        return diff > (60 * 60 * 1000) / 4
    }

    companion object {
        /**
         * Because the timestamp is 0, `isExpired` reports true for this instance.
         */
        fun empty(): WeatherInfo2 = WeatherInfo2(0, "", 0, 0, 0L)
    }
}
