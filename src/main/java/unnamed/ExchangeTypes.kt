package unnamed

import android.content.SharedPreferences

/** Currency rates with the time they were loaded, as the exchange storage names them. */
typealias CurrencyListResult = CurrencyRates

/** The exchange cities with the time they were loaded. */
typealias CitiesContainer = CityWeatherCache

/** The exchange data source (rates, offers, cities). */
typealias CurrencyRepository = WeatherDataSource

/** The filters of offers and currencies. */
typealias ExchangeFilter = OfferFilterPolicy

/** A Double kept as its raw long bits. */
fun SharedPreferences.getDouble(key: String, defaultValue: Double): Double =
    if (contains(key)) java.lang.Double.longBitsToDouble(getLong(key, 0)) else defaultValue

fun SharedPreferences.Editor.putDouble(key: String, value: Double): SharedPreferences.Editor =
    putLong(key, java.lang.Double.doubleToRawLongBits(value))
