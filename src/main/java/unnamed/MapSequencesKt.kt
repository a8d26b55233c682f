package unnamed

/**
 * Returns a sequence over the entries of the map.
 */
public fun <K, V> Map<out K, V>.asSequence(): Sequence<Map.Entry<K, V>> {
    // The entry set is wrapped as is, so its order follows the map's iteration order.
    return this.entries.asSequence()
}
