/*
 * Presents the values of a MutableKeyMap as a live MutableCollection. Size, lookups, iteration and
 * removals read or change the backing map directly, so edits made through either one show in the
 * other. add and addAll always throw UnsupportedOperationException.
 */
package unnamed

class BackedValueCollection<V>(
    private val backing: MutableKeyMap<*, V>
) : SizedCollection<V>(), MutableCollection<V> {
    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override val size: Int get() = backing.size
    override fun clear() {
        backing.clear()
    }

    override fun contains(element: V): Boolean {
        return backing.containsValue(element)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<V> {
        return backing.valuesIterator()
    }

    override fun remove(element: V): Boolean {
        return backing.removeValue(element)
    }

    /**
     * The backing map's ensureMutable check runs before the inherited bulk removal, and it runs
     * even when elements is empty.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.ensureMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.ensureMutable()
        return super.retainAll(elements)
    }
}
