package unnamed

import java.util.Collections

fun <K, V> singletonMapOf(pair: Pair<K, V>): Map<K, V> = Collections.singletonMap(pair.first, pair.second)
/**
 * Keeps only the first entry in iteration order; an empty map throws NoSuchElementException.
 */
fun <K, V> Map<out K, V>.entryToSingletonMap(): Map<K, V>  = entries.iterator().next().let { Collections.singletonMap(it.key, it.value) }

// Initial hash map capacity that holds the given number of entries without rehashing; negative sizes are returned unchanged
fun capacityForSize(s: Int): Int {
    if (s < 0) return s
    // For example, 12 gives 12 / 0.75 + 1 = 17.
    return if (s < 3) s + 1 else if (s < 1 shl 30) (s / 0.75f + 1.0f).toInt() else Int.MAX_VALUE
}
