/*
 * Contract for persisting one CachedLegalInfo. save reports success as a Boolean.
 */
package ru.fenroria.news.lib.profile.data.storage

import unnamed.CachedLegalInfo

interface CompanyDataStorage {
    fun load(): CachedLegalInfo

    fun save(companyData: CachedLegalInfo): Boolean
}
