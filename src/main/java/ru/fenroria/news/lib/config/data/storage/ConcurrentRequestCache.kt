/*
 * Holds prepared RequestTemplate objects keyed by ApiMethod. putAll replaces the whole cache with
 * a fresh concurrent copy and publishes it through a volatile reference, so readers see either the
 * old map or the new one. findResponse returns null before the first putAll and for any method not
 * in the map.
 */
package ru.fenroria.news.lib.config.data.storage

import unnamed.ApiMethod
import unnamed.RequestTemplate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class ConcurrentRequestCache : RequestCache {
    @Volatile
    private var cache: ConcurrentMap<ApiMethod, RequestTemplate>? = null

    override fun findResponse(requestType: ApiMethod): RequestTemplate? {
        return cache?.let { if (it.containsKey(requestType)) it[requestType] else null }
    }

    override fun putAll(map: Map<ApiMethod, RequestTemplate>): Boolean {
        // ConcurrentHashMap rejects null keys and values, so the given map must contain none.
        cache = ConcurrentHashMap<ApiMethod, RequestTemplate>(map)
        // Returns true on every call that completes.
        return true
    }
}
