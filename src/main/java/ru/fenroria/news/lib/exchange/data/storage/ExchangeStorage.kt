/*
 * Declares how exchange data is persisted: offers per city, the currency list and the city list,
 * each saved whole and read back with the timestamp stored with it.
 */
package ru.fenroria.news.lib.exchange.data.storage

import unnamed.CityData
import unnamed.CityWeatherCache
import unnamed.CurrencyListResult
import unnamed.OffersContainer

interface ExchangeStorage {
    fun saveOffers(offersContainer: OffersContainer, cityCode: String)
    fun loadOffers(cityCode: String): OffersContainer
    fun saveCities(cityList: List<CityData>)
    fun loadCurrencies(): CurrencyListResult
    fun saveCurrencies(currenciesContainer: CurrencyListResult)
    fun getCities(timestamp: Int): CityWeatherCache
}
