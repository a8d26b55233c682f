package unnamed

/**
 * Stores SupportRequest values by CacheKey2; get allows index syntax, cache[key].
 */
interface RequestCache {

    operator fun get(key: CacheKey2): SupportRequest
    fun put(key: CacheKey2, request: SupportRequest)
}
