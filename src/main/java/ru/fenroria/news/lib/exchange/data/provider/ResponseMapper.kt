/*
 * Turns Gson-parsed city, exchange and offer replies into domain containers, filling each null
 * field with an empty string, zero, false or an empty list. Each result is stamped with
 * System.currentTimeMillis(), and a null top-level list gives an empty container rather than a
 * failure.
 */
package ru.fenroria.news.lib.exchange.data.provider

import unnamed.BankOffice
import unnamed.CityData
import unnamed.CityWeatherCache
import unnamed.Coordinates
import unnamed.Currency
import unnamed.CurrencyRates
import unnamed.Offer
import unnamed.OffersContainer

fun parseCitiesResponse(response: CitiesResponse): CityWeatherCache {
    val list = ArrayList<CityData>()
    response.cities?.forEach { it ->
        val defaultVal: Boolean = it.default ?: false
        list.add(CityData(it.city, it.code, defaultVal))
    }
    return CityWeatherCache(list, System.currentTimeMillis())
}

fun parseExchangeResponse(currencies: ExchangeResponse, metals: ExchangeResponse): CurrencyRates {
    val list = ArrayList<Currency>()
    // Currencies go in before metals, so both share one list in that order.
    currencies.exchange?.forEach {
        list.add(Currency(it.valuta ?: "", it.name ?: "", it.count ?: 0, it.cost ?: 0.0,
                it.relative ?: 0.0, it.abs ?: 0.0))
    }
    metals.exchange?.forEach {
        list.add(Currency(it.valuta ?: "", it.name ?: "", it.count ?: 0, it.cost ?: 0.0,
                it.relative ?: 0.0, it.abs ?: 0.0))
    }
    return CurrencyRates(list, System.currentTimeMillis())
}

fun parseOffersResponse(response: OffersResponse): OffersContainer {
    val banks = ArrayList<BankOffice>()
    val offers = ArrayList<Offer>()
    response.offers?.forEach {
        val bank = BankOffice(it.bankName ?: "", it.street ?: "", it.house ?: "",
                it.workHours ?: "", Coordinates(it.mapX ?: 0.0,
                it.mapY ?: 0.0, it.spanX ?: 0.0, it.spanY ?: 0.0), it.phones ?: emptyList())
        // An office is kept even when it lists no currencies or metals.
        banks.add(bank)
        it.currency?.forEach {
            // Each offer refers to the same BankOffice instance that was added to banks.
            offers.add(Offer(bank, it.valuta ?: "", it.buy ?: 0.0, it.sell ?: 0.0))
        }
        it.metals?.forEach {
            offers.add(Offer(bank, it.valuta ?: "", it.buy ?: 0.0, it.sell ?: 0.0))
        }
    }
    // The server's ActualDate and the local fetch time are stored side by side.
    return OffersContainer(offers, banks, response.actualDate, System.currentTimeMillis(), false)
}
