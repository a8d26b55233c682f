/*
 * Array and list helpers: one turns a typed array into an Array<Any?>, copying unless it can reuse
 * it, and one wraps a single element in a list.
 */
package unnamed

internal fun <T> Array<out T>.copyToArrayOfAny(
                                               isVarargs: Boolean): Array<Any?> =
    if (isVarargs && javaClass == Array<Any?>::class.java) this as Array<Any?>
    else java.util.Arrays.copyOf(this, size, Array<Any?>::class.java)

internal fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)
