package ru.fenroria.news.lib.exchange.data.provider

import unnamed.CityWeatherCache
import unnamed.CurrencyRates
import unnamed.OffersContainer
import unnamed.ye0

/**
 * getCities takes a numeric id, but getOffers takes a string code.
 */
interface ExchangeProvider {

    fun getCities(cityId: Int): ye0<CityWeatherCache>

    fun getCurrencies(date: Long): ye0<CurrencyRates>

    fun getOffers(cityCode: String, date: Long): ye0<OffersContainer>
}
