package unnamed

/**
 * Small list helpers, and the rule that decides when a Realm file is compacted on launch.
 */
object CollectionUtils {

    private const val COMPACT_THRESHOLD_BYTES = 100L * 1024 * 1024

    /** A file over 100 MB that is less than half used is compacted. */
    fun isCompressible(totalBytes: Long, usedBytes: Long): Boolean =
        totalBytes > COMPACT_THRESHOLD_BYTES && usedBytes.toDouble() / totalBytes < 0.5

    fun <T> copy(items: List<T>): List<T> = ArrayList(items)

    fun <T> copyList(items: List<T>): MutableList<T> = ArrayList(items)

    fun <T> first(items: List<T>?): T? = items?.firstOrNull()

    fun <T> firstElements(items: Iterable<T>, count: Int): List<T> = items.take(count)
}

typealias CollectionUtils2 = CollectionUtils
