/*
 * Extension helpers for bulk-adding into a mutable collection and for removing a list's last
 * element without throwing when the list is empty.
 */
package unnamed

/**
 * A Collection goes through one addAll call, while any other iterable is added item by item,
 * returning true if at least one add changed the receiver.
 */
fun <T> MutableCollection<in T>.addAllIterable(elements: Iterable<T>): Boolean {
    if (elements is Collection) return this.addAll(elements)
    var result = false
    for (item in elements)
        if (this.add(item))
            result = true
    return result
}

public fun <T> MutableCollection<in T>.addAllArray(elements: Array<out T>): Boolean = addAll(elements.asList())

fun <T> MutableList<T>.removeLastOrNull(): T? = if (isEmpty()) null else this.removeAt(lastIndex)
