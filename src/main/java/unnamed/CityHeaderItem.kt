package unnamed

/**
 * A header row of a city list: a hint (city search) or the city's name with the date its offers
 * are for (exchange offers, in epoch seconds).
 */
class CityHeaderItem(val hint: CityHintModel?, val cityName: String, val timestamp: Long) {

    constructor(hint: CityHintModel) : this(hint, "", 0L)

    constructor(cityName: String, timestamp: Long = 0L) : this(null, cityName, timestamp)
}
