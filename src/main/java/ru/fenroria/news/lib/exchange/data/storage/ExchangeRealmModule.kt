package ru.fenroria.news.lib.exchange.data.storage

import io.realm.annotations.RealmModule
import unnamed.BankOffice2
import unnamed.CityRecord
import unnamed.OfferRecord
import unnamed.RateItem

/**
 * The classes stored in the exchange database.
 */
@RealmModule(library = true, classes = [BankOffice2::class, OfferRecord::class, CityRecord::class, RateItem::class])
class ExchangeRealmModule
