/*
 * Iterates the array in index order; a next() call past the end throws NoSuchElementException.
 */
package unnamed

internal class ArrayIterator<T>(private val array: kotlin.Array<out T>) : Iterator<T> {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch(e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so a failed call leaves the index at the end.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
