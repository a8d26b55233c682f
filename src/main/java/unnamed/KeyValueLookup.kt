/*
 * A read-only map whose lookup returns V for a key, where Map.get returns V?.
 */
package unnamed

private interface KeyValueLookup<K, out V> : Map<K, V> {
    fun lookup(key: K): V
}
