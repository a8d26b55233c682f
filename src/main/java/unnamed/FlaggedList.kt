/*
 * Pairs a list of items with one boolean flag for the whole list.
 */
package unnamed

class FlaggedList<T>(
    val items: List<T>,
    val isFlagged: Boolean
)
