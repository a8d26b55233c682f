/*
 * Converts a company-data response into the cached form and keeps only link entries whose title
 * and link are both non-empty.
 */
package ru.fenroria.news.lib.profile.data.provider.response

import unnamed.CachedLegalInfo

fun CompanyDataResponse.parse(): CachedLegalInfo {
    // Without aboutLinks or its data list the timestamp is 0. Otherwise it is the current time,
    // even if every entry was filtered out. Duplicate titles keep the last link.
    val dataMap = aboutLinks
        ?.data
        ?.mapNotNull {
            val title = it.title
            val link = it.link
            if (!title.isNullOrEmpty() && !link.isNullOrEmpty()) title to link
            else null
        }?.associate { it } ?: return CachedLegalInfo(
        dataMap = mapOf(),
        legalInfo = legalInfo.orEmpty(),
        timestamp = 0L
    )

    return CachedLegalInfo(
        dataMap = dataMap,
        legalInfo = legalInfo.orEmpty(),
        timestamp = System.currentTimeMillis()
    )
}
