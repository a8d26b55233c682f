/*
 * Persists exchange data in Realm and rebuilds plain model objects from it. Each save opens an
 * instance from the ConfigStore and runs a write helper inside one transaction. That helper first
 * deletes the records being replaced, and the instance is then closed. A failure cancels the
 * transaction so the old data survives, and the exception is not rethrown. Loads copy the records
 * into plain objects before closing the instance, and return empty lists with a zero timestamp
 * when nothing is stored. Offers and bank offices are stored separately per city and joined again
 * on load through offerKey.
 */
package ru.fenroria.news.lib.exchange.data.storage

import io.realm.Realm
import io.realm.RealmList
import unnamed.BankOffice
import unnamed.BankOffice2
import unnamed.CityData
import unnamed.CityRecord
import unnamed.CityWeatherCache
import unnamed.ConfigStore
import unnamed.Coordinates
import unnamed.Currency
import unnamed.CurrencyListResult
import unnamed.Offer
import unnamed.OffersContainer
import unnamed.OfferRecord
import unnamed.RateItem
import java.util.ArrayList
import java.util.HashMap

class RealmExchangeStorage(private val realmWrapper: ConfigStore) : ExchangeStorage {
    /**
     * Replaces the whole city table. It must run inside an open transaction, which saveCities
     * provides.
     */
    private fun writeCities(realm: Realm, cityList: List<CityData>) {
        realm.where(CityRecord::class.java)
            .findAll().deleteAllFromRealm();
        val cities = ArrayList<CityRecord>()
        // One wall-clock stamp in milliseconds covers the whole batch, so getCities can read it
        // from any single record.
        val timeStamp = System.currentTimeMillis()
        for (city in cityList) {
            cities.add(CityRecord(city.city, city.code, city.isDefault, timeStamp))
        }
        realm.copyToRealm(cities)
    }


    /**
     * Replaces every stored rate with the given list, stamping each record with the container's
     * timestamp rather than the current time.
     */
    private fun writeCurrencies(
        realm: Realm,
        currenciesContainer: CurrencyListResult
    ) {
        realm.where(RateItem::class.java)
            .findAll().deleteAllFromRealm();
        val currencies = ArrayList<RateItem>()
        val cCurrencies = currenciesContainer.currencies
        val timeStamp = currenciesContainer.timestamp
        for (currency in cCurrencies) {
            currencies.add(
                RateItem(
                    currency.code,
                    currency.name,
                    currency.count,
                    currency.cost,
                    currency.relativeDelta,
                    currency.absoluteDelta,
                    timeStamp
                )
            )
        }
        realm.copyToRealm(currencies)
    }

    /**
     * Deletes and rewrites only the given city's offers and bank offices, so data saved under
     * other city codes stays in place.
     */
    private fun writeOffers(
        realm: Realm,
        offersContainer: OffersContainer,
        cityCode: String
    ) {
        realm.where(OfferRecord::class.java)
            .equalTo("cityCode", cityCode)
            .findAll().deleteAllFromRealm();
        realm.where(BankOffice2::class.java)
            .equalTo("cityCode", cityCode)
            .findAll().deleteAllFromRealm();
        val timeStamp = offersContainer.timestamp
        val offers = ArrayList<OfferRecord>()
        // Each stored offer keeps only the offerKey of its office, not the office itself, and
        // loadOffers uses that key to find the office again.
        for (offer in offersContainer.offers) {
            offers.add(
                OfferRecord(
                    offerKey(offer.bankOffice),
                    offer.currency,
                    offer.buyPrice,
                    offer.sellPrice,
                    offer.buyChange,
                    offer.sellChange,
                    cityCode,
                    offersContainer.date,
                    timeStamp
                )
            )
        }
        realm.copyToRealm(offers)
        // Offices are written as flat rows, with the coordinates split into four columns and the
        // services copied into a RealmList that Realm can store.
        val bankOffices = ArrayList<BankOffice2>()
        for (bankOffice in offersContainer.banks) {
            bankOffices.add(
                BankOffice2(
                    bankOffice.bankName,
                    bankOffice.street,
                    bankOffice.house,
                    bankOffice.workingHours,
                    bankOffice.coordinates.latitude,
                    bankOffice.coordinates.longitude,
                    bankOffice.coordinates.altitude,
                    bankOffice.coordinates.accuracy,
                    RealmList<String>().apply { addAll(bankOffice.services) },
                    cityCode
                )
            )
        }
        realm.copyToRealm(bankOffices)
    }

    /**
     * Exceptions during the write are swallowed, so the caller cannot tell that a save failed. The
     * cancelled transaction leaves this city's previous offers in place.
     */
    override fun saveOffers(offersContainer: OffersContainer, cityCode: String) {
        val realm = realmWrapper.realm
        try {
            realm.beginTransaction()
            writeOffers(realm, offersContainer, cityCode)
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
        } finally {
            // Closing in finally releases the instance from the getter on every path, including
            // after a cancelled transaction.
            realm.close()
        }

    }

    /**
     * Rebuilds one city's container in two passes: first it indexes the offices by offerKey, then
     * it attaches each offer record to its office.
     */
    override fun loadOffers(cityCode: String): OffersContainer {
        val realm = realmWrapper.realm
        val offerRecords = realm.where(OfferRecord::class.java)
            .equalTo("cityCode", cityCode)
            .findAll()
        val bankOfficesRecords = realm.where(BankOffice2::class.java)
            .equalTo("cityCode", cityCode)
            .findAll()
        val offers = ArrayList<Offer>()
        val bankOffices: List<BankOffice>
        // Maps offerKey to office. If two offices share a key, the later one replaces the earlier
        // in the map, though both stay in bankOffices.
        val officeByName2 = HashMap<String, BankOffice>()
        var date1: Long = 0
        var date2: Long = 0
        if (bankOfficesRecords == null || bankOfficesRecords.isEmpty()) {
            bankOffices = emptyList()
        } else {
            val bankOffs = ArrayList<BankOffice>()
            for (b in bankOfficesRecords) {
                bankOffs.add(
                    BankOffice(
                        b.readBankName(),
                        b.readStreet(),
                        b.readHouse(),
                        b.readWorkingHours(),
                        Coordinates(
                            b.readLatitude(),
                            b.readLongitude(),
                            b.readAltitude(),
                            b.readAccuracy()
                        ),
                        if (!b.readServices().isNullOrEmpty()) {
                            // Copies the RealmList into a plain list so the result stays readable
                            // after the instance is closed.
                            b.readServices()!!.toList()
                        } else {
                            emptyList()
                        }
                    ).apply {
                        officeByName2[offerKey(this)] = this
                    }
                )
            }
            bankOffices = bankOffs
        }
        // Both dates come only from the first record, which assumes every offer of a city was
        // written by one save with shared values. With no records, both stay 0.
        if (offerRecords != null && offerRecords.isNotEmpty()) {
            date1 = offerRecords[0]?.date ?: 0
            date2 = offerRecords[0]?.timeStamp ?: 0
            for (offer in offerRecords) {
                // An offer whose key matches no stored office is skipped, so the result can hold
                // fewer offers than there are stored records.
                officeByName2[offer.bankOfficeKey]?.let {
                    offers.add(
                        Offer(
                            it,
                            offer.currency,
                            offer.buyPrice,
                            offer.sellPrice,
                            offer.buyChange,
                            offer.sellChange
                        )
                    )
                }
            }
        }
        // Closed only after every record has been copied, because managed Realm objects cannot be
        // read once their instance is closed.
        realm.close()
        return OffersContainer(offers, bankOffices, date1, date2)
    }

    override fun saveCities(cityList: List<CityData>) {
        val realm = realmWrapper.realm
        try {
            realm.beginTransaction()
            writeCities(realm, cityList)
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
        } finally {
            realm.close()
        }
    }

    /**
     * Reads all stored rates into Currency objects and takes the timestamp from the first record,
     * or 0 when the table is empty.
     */
    override fun loadCurrencies(): CurrencyListResult {
        val realm = realmWrapper.realm
        val currenciesRecords = realm.where(RateItem::class.java)
            .findAll()
        val currencies = ArrayList<Currency>()
        var timestamp: Long = 0
        val list = if (currenciesRecords == null || currenciesRecords.isEmpty()) {
            emptyList()
        } else {
            timestamp = currenciesRecords[0]?.timeStamp ?: 0L
            for (b in currenciesRecords) {
                currencies.add(
                    Currency(
                        b.code,
                        b.name,
                        b.count,
                        b.buyRate,
                        b.sellRate,
                        b.averageRate
                    )
                )
            }
            currencies
        }

        realm.close()
        return CurrencyListResult(list, timestamp)
    }

    /**
     * Uses the same error handling as saveOffers: a failed write is cancelled and not reported,
     * and the instance is always closed.
     */
    override fun saveCurrencies(currenciesContainer: CurrencyListResult) {
        val realm = realmWrapper.realm
        try {
            realm.beginTransaction()
            writeCurrencies(realm, currenciesContainer)
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
        } finally {
            realm.close()
        }
    }

    // Key that links stored offers to their bank office
    private fun offerKey(bankOffice: BankOffice) =
        bankOffice.bankName + bankOffice.street + bankOffice.house

    /**
     * Returns every stored city with its active flag, paired with the write time of the first
     * record. When nothing is stored, it returns an empty list and 0.
     */
    override fun getCities(timestamp: Int): CityWeatherCache {
        val realm = realmWrapper.realm
        val citiesRecords = realm.where(CityRecord::class.java)
            .findAll()
        var ts: Long = 0
        val list = if (citiesRecords == null || citiesRecords.isEmpty()) {
            emptyList()
        } else {
            ts = citiesRecords[0]?.timeStamp ?: 0L
            citiesRecords.map {
                CityData(
                    it.city,
                    it.code,
                    it.active
                )
            }
        }
        realm.close()
        return CityWeatherCache(list, ts)
    }
}
