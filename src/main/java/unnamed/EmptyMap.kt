/*
 * Singleton empty read-only map whose views are the shared empty collections.
 */
package unnamed

import java.io.Serializable

private object EmptyMap : Map<Any?, Nothing>, Serializable {
    override fun containsValue(value: Nothing): Boolean = false

    override val entries: Set<Map.Entry<Any?, Nothing>>
        get() = EmptySet

    /**
     * Equal to any empty map, and hashCode 0 matches the Map rule that the hash is the sum of
     * entry hashes.
     */
    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()
    override val values: Collection<Nothing> get() = EmptyList

    override fun get(key: Any?): Nothing? = null

    override val keys: Set<Any?> get() = EmptySet
    override val size: Int get() = 0
    override fun hashCode(): Int = 0
    override fun isEmpty(): Boolean = true
    override fun containsKey(key: Any?): Boolean = false

    override fun toString(): String = "{}"
}
