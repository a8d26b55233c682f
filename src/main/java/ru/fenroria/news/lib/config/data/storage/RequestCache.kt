package ru.fenroria.news.lib.config.data.storage

import unnamed.ApiMethod
import unnamed.RequestTemplate

/**
 * Contract for a lookup of request templates by ApiMethod that is filled all at once.
 */
interface RequestCache {
    fun findResponse(requestType: ApiMethod): RequestTemplate?
    fun putAll(map: Map<ApiMethod, RequestTemplate>): Boolean
}
