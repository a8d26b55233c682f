/*
 * Read-only set helpers: optimizeReadOnlySet gives EmptySet for 0 elements, a one-element set for
 * 1 and the input itself otherwise. setOf drops duplicates, so setOf(1, 1, 2) holds 1 and 2.
 */
package unnamed

public fun <T> emptySet(): Set<T> = EmptySet

public fun <T> optimizeReadOnlySet(optimizedSet: Set<T>): Set<T> = when (optimizedSet.size) {
    0 -> emptySet()
    1 -> kotlin.collections.setOf(optimizedSet.iterator().next())
    else -> optimizedSet
}

public fun <T> setOf(vararg elements: T): Set<T> = if (elements.size > 0) elements.toSet() else emptySet()
