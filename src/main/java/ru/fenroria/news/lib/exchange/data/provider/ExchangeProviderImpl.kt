package ru.fenroria.news.lib.exchange.data.provider

import unnamed.CityWeatherCache
import unnamed.CurrencyRates
import unnamed.ExchangeApi
import unnamed.OffersContainer
import unnamed.formatDate
import unnamed.getIsoDateFormat
import unnamed.ye0

class ExchangeProviderImpl(private val exchangeApiService: ExchangeApi) : ExchangeProvider {

    override fun getCities(cityId: Int): ye0<CityWeatherCache> {
        return exchangeApiService.getCities(cityId).t { parseCitiesResponse(it) }
    }

    /**
     * The date is formatted only once, so getCurrencies and getMetals both receive the same
     * string.
     */
    override fun getCurrencies(date: Long): ye0<CurrencyRates> {
        return ye0.q {
            formatDate(date, getIsoDateFormat())
        }.n { translatedDate ->
            exchangeApiService.getCurrencies(translatedDate).F(
                exchangeApiService.getMetals(
                    translatedDate
                )
            ) { currencies: ExchangeResponse, metalls: ExchangeResponse ->
                parseExchangeResponse(currencies, metalls)
            }
        }
    }

    override fun getOffers(cityCode: String, date: Long): ye0<OffersContainer> {
        // Offers use the same ISO date formatting as currencies.
        return exchangeApiService.getOffers(cityCode, formatDate(date, getIsoDateFormat()))
            .t { parseOffersResponse(it) }
    }
}
