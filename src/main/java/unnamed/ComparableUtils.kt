/*
 * Orders nullable comparables with null first and exposes a shared natural-order comparator cast
 * to the caller's element type.
 */
package unnamed

internal fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any>).compareTo(b)
}

fun <T : Comparable<T>> getNaturalOrderComparator(): Comparator<T> = (NaturalOrderComparator) as Comparator<T>
