/*
 * Contract for loading city, currency and offer data as RxJava Single values, each emitting one
 * result or an error.
 */
package ru.fenroria.news.lib.exchange.data.provider

import unnamed.CityWeatherCache
import unnamed.CurrencyRates
import unnamed.OffersContainer
import io.reactivex.Single

interface ExchangeProvider {

    fun getCities(cityId: Int): Single<CityWeatherCache>

    fun getCurrencies(date: Long): Single<CurrencyRates>

    fun getOffers(cityCode: String, date: Long): Single<OffersContainer>
}
