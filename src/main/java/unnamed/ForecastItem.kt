/*
 * Holds a forecast entry's title, icon string and position.
 */
package unnamed

class ForecastItem(val title: String, val icon: String, val position: Int)
