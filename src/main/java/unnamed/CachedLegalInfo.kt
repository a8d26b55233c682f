/*
 * Caches legal data with its text and creation time. It expires after 86,400,000 ms (one day), so
 * empty(), which has timestamp 0, is already expired.
 */
package unnamed

class CachedLegalInfo(
    val dataMap: Map<String, String>,
    val legalInfo: String,
    val timestamp: Long
) {
    val isEmpty: Boolean
        get() = dataMap.isEmpty()

    val isExpired: Boolean
        get() = System.currentTimeMillis() - timestamp > 1000 * 60 * 60 * 24

    companion object {
        fun empty() = CachedLegalInfo(emptyMap(), "", 0)
    }
}
