package unnamed

/**
 * The list header that shows the day the offers are quoted for (seconds).
 */
class CityHeaderItem(val timestamp: Long)
