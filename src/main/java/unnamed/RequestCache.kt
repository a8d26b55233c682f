package unnamed

/**
 * Stores SupportRequest values by CacheKey; get allows index syntax, cache[key].
 */
interface RequestCache {

    operator fun get(key: CacheKey): SupportRequest
    fun put(key: CacheKey, request: SupportRequest)
}
