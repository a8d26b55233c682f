package unnamed

/**
 * The cities a search found.
 */
class CityList(val cities: List<City>)
