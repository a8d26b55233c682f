/*
 * Exercises RealmExchangeStorage under Robolectric: currency rates with their timestamp, bank
 * offers kept per city code together with their offices, and the list of cities. Each save is read
 * back, then saved again to show that it replaces only what belongs to the same key and keeps the
 * rest.
 */
package ru.fenroria.news.lib.exchange

import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.fenroria.news.lib.exchange.data.storage.RealmExchangeStorage
import ru.fenroria.news.lib.exchange.data.storage.RealmProvider
import unnamed.BankOffice
import unnamed.CityData
import unnamed.Coordinates
import unnamed.Currency
import unnamed.CurrencyRates
import unnamed.Offer
import unnamed.OffersContainer

/**
 * No file is deleted before the test runs, so every check reads back only what this test stored.
 */
@RunWith(RobolectricTestRunner::class)
class ExchangeStorageTest {

    /**
     * Builds an office with the given name; the address, hours, coordinates and single phone
     * number are the same for each office.
     */
    private fun office(name: String) = BankOffice(name, "Ленина", "1", "9-18", Coordinates(55.0, 82.9, 0.01, 0.01), listOf("+7 383 000"))

    @Test
    fun ratesOffersAndCitiesAreSavedQueriedUpdatedAndDeleted() {
        // Realm is initialised before the provider is built.
        Realm.init(RuntimeEnvironment.getApplication())
        val storage = RealmExchangeStorage(RealmProvider())

        storage.saveCurrencies(CurrencyRates(listOf(Currency("USD", "Доллар", 1, 90.5, 0.3, 0.27)), 1000L))
        // Only the currency code and cost are compared; 90.5 is the fourth Currency argument.
        assertEquals(listOf("USD" to 90.5), storage.loadCurrencies().currencies.map { it.code to it.cost })
        assertEquals(1000L, storage.loadCurrencies().timestamp)

        val alfa = office("Альфа")
        storage.saveOffers(OffersContainer(listOf(Offer(alfa, "USD", 89.0, 91.0)), listOf(alfa), 1700000000L, 2000L), "nsk")
        // A second city, "omsk", is stored with its own office and currency.
        storage.saveOffers(OffersContainer(listOf(Offer(office("Омск"), "EUR", 99.0, 101.0)), listOf(office("Омск")), 1700000000L, 2000L), "omsk")
        // Offers are read back by city code, linked to their office.
        val nsk = storage.loadOffers("nsk")
        // 91.0 is the fourth Offer argument and is read back as sellPrice.
        assertEquals(listOf(Triple("Альфа", "USD", 91.0)), nsk.offers.map { Triple(it.bank.name, it.currency, it.sellPrice) })
        // The phone list is stored with the office and comes back on the linked bank.
        assertEquals(listOf("+7 383 000"), nsk.banks[0].phones)
        assertEquals(1700000000L, nsk.date)

        // Saving the city again replaces its offers and keeps the other city's.
        storage.saveOffers(OffersContainer(listOf(Offer(alfa, "USD", 89.5, 90.5)), listOf(alfa), 1700086400L, 3000L), "nsk")
        // Saving "nsk" again replaces its single offer, whose sellPrice is now 90.5.
        assertEquals(listOf(90.5), storage.loadOffers("nsk").offers.map { it.sellPrice })
        // The "omsk" offers stay as they were.
        assertEquals(listOf("EUR"), storage.loadOffers("omsk").offers.map { it.currency })

        storage.saveCities(listOf(CityData("Новосибирск", "nsk", true), CityData("Бердск", "brd", false)))
        storage.saveCities(listOf(CityData("Новосибирск", "nsk", true)))
        // The second saveCities replaces the whole list, so Бердск is gone.
        assertEquals(listOf(CityData("Новосибирск", "nsk", true)), storage.getCities(0).cities)
    }
}
