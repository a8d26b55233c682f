package unnamed

/**
 * What the filter screen shows: the region's exchange cities, all currencies and the offers in the
 * chosen currency.
 */
class FilterContainer(val cities: List<CityData>, val currencies: List<Currency>, val offers: List<Offer>)
