/*
 * Stores company data in Realm behind CompanyDataStorage. Each call opens its own instance from
 * the ConfigStore, works inside try and closes it in finally. load copies the first
 * CompanyDataStoredObject into a plain CachedLegalInfo, and save replaces that record in one
 * transaction. Errors never escape: load falls back to CachedLegalInfo.empty() and save returns
 * false.
 */
package ru.fenroria.news.lib.profile.data.storage

import io.realm.Realm
import io.realm.RealmList

import ru.fenroria.news.lib.profile.data.storage.entity.CompanyDataStoredObject
import ru.fenroria.news.lib.profile.data.storage.entity.DataItemStoredObject

import unnamed.CachedLegalInfo
import unnamed.ConfigStore

class RealmCompanyDataStorage(
    private val realmWrapper: ConfigStore
) : CompanyDataStorage {

    override fun load(): CachedLegalInfo {
        val realm = realmWrapper.realm
        return try {
            // Values are copied into a plain Map and Strings here because managed objects can't be
            // read after finally closes the realm.
            readCompanyData(realm)
        } catch (err: Exception) {
            CachedLegalInfo.empty()
        } finally {
            realm.close()
        }
    }

    override fun save(companyData: CachedLegalInfo): Boolean {
        val realm = realmWrapper.realm
        return try {
            realm.beginTransaction()
            writeCompanyData(realm, companyData)
            realm.commitTransaction()
            true
        } catch (err: Exception) {
            // A failure can happen before beginTransaction succeeds, so the cancel is guarded.
            // Cancelling also rolls back the cascade delete and leaves the old record in place.
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
            false
        } finally {
            realm.close()
        }
    }

    /**
     * Null titles or links become empty strings. When two items share a title, the later item's
     * link wins.
     */
    private fun mapDataItems(items: RealmList<DataItemStoredObject>?): Map<String, String> =
        if (items.isNullOrEmpty()) mapOf()
        else items.associate {
            (it.title ?: "") to (it.link ?: "")
        }

    private fun readCompanyData(realm: Realm): CachedLegalInfo {
        val item = realm
            .where(CompanyDataStoredObject::class.java)
            .findFirst()
        // A stored record with an empty list counts as empty. With no record at all, the result
        // uses defaults: an empty map, empty text and timestamp 0.
        if (item != null && item.data != null && item.data?.isEmpty() == true) return CachedLegalInfo.empty()
        return CachedLegalInfo(
            dataMap = mapDataItems(item?.data),
            legalInfo = item?.legalInfo ?: "",
            timestamp = item?.timeStamp ?: 0L,
        )
    }

    private fun writeCompanyData(realm: Realm, companyData: CachedLegalInfo) {
        val oldItem = realm
            .where(CompanyDataStoredObject::class.java)
            .findFirst()
        // The old record and its items are deleted first so that repeated saves don't pile up
        // copies.
        oldItem?.cascadeDelete()

        // Map pairs run from title to link, but the constructor takes link first, so the order is
        // swapped here.
        val dataMap = RealmList<DataItemStoredObject>().apply {
            companyData.dataMap.forEach { (title, link) ->
                add(DataItemStoredObject(link, title))
            }
        }

        val newItem = CompanyDataStoredObject(
            data = dataMap,
            legalInfo = companyData.legalInfo,
            timeStamp = companyData.timestamp,
        )
        realm.insertOrUpdate(newItem)
    }
}
