/*
 * Implements ExchangeProvider by calling ExchangeApi and passing its responses to parse functions.
 * Cities and offers need one request each. Currencies zip a currency request and a metals request
 * for the same formatted date, so if either fails, the whole Single fails.
 */
package ru.fenroria.news.lib.exchange.data.provider

import unnamed.CityWeatherCache
import unnamed.CurrencyRates
import unnamed.ExchangeApi
import unnamed.OffersContainer
import unnamed.DateImageUtils
import unnamed.formatDate
import io.reactivex.Single

class ExchangeProviderImpl(private val exchangeApiService: ExchangeApi) : ExchangeProvider {

    override fun getCities(cityId: Int): Single<CityWeatherCache> {
        return exchangeApiService.getCities(cityId).map { parseCitiesResponse(it) }
    }

    override fun getCurrencies(date: Long): Single<CurrencyRates> {
        return Single.fromCallable {
            // fromCallable delays formatting until subscription, so a formatDate exception becomes
            // an error of the Single.
            formatDate(date, DateImageUtils.getIsoDateFormat())
        }.flatMap { translatedDate ->
            exchangeApiService.getCurrencies(translatedDate).zipWith(
                exchangeApiService.getMetals(
                    translatedDate
                )
            ) { currencies: ExchangeResponse, metalls: ExchangeResponse ->
                parseExchangeResponse(currencies, metalls)
            }
        }
    }

    /**
     * formatDate runs as soon as getOffers is called, so its exceptions are thrown from getOffers
     * itself.
     */
    override fun getOffers(cityCode: String, date: Long): Single<OffersContainer> {
        return exchangeApiService.getOffers(cityCode, formatDate(date, DateImageUtils.getIsoDateFormat()))
            .map { parseOffersResponse(it) }
    }
}
