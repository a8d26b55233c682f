/*
 * Wraps an array in an ArrayIterator after an unchecked cast that drops the out-projection.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
internal fun <T> iteratorOf(array: Array<out T>): Iterator<T> = ArrayIterator(array as Array<T>)
