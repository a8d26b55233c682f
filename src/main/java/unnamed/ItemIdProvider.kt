/*
 * Returns a long id for the item at a list position.
 */
package unnamed

interface ItemIdProvider {
    fun getIdAt(position: Int): Long
}
