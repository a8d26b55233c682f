/*
 * Iterator over Int whose next simply returns the subclass's nextInt.
 */
package unnamed

internal abstract class AbstractIntIterator : Iterator<Int> {
    final override fun next(): Int {
        return nextInt()
    }

    abstract fun nextInt(): Int
}
