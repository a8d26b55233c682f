/*
 * A set view over the keys of a MutableKeyMap. Size, lookups, iteration and clear go straight to
 * the map. Adding throws UnsupportedOperationException, since a key can't be added without a
 * value.
 */
package unnamed

internal class MutableKeySetView<E>(private val backing: MutableKeyMap<E, *>) :
        AbstractCountedSet<E>(), MutableSet<E> {

    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    override val count: Int
        get() = backing.size


    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return backing.keyIterator()
    }

    override fun remove(element: E): Boolean {
        // This is a linear scan that removes through the map's key iterator. It stops at the first
        // equal key and returns false if none matches.
        val it = backing.keyIterator()
        while (it.hasNext()) {
            if (it.next() == element) {
                it.remove()
                return true
            }
        }
        return false
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        // markModified runs before delegating, even when nothing ends up removed; retainAll below
        // does the same.
        backing.markModified()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.markModified()
        return super.retainAll(elements)
    }
}
