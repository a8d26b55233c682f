package unnamed

/** A city's weather (current conditions and forecasts): WeatherItemData under its callers' name. */
typealias WeatherInfo = WeatherItemData
