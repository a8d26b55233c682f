/*
 * Presents the keys of a MutableKeyMap as a mutable set. Every query and change is forwarded to
 * that map, so the set and the map share one state. The bulk operations check mutability up front,
 * before the inherited per-element loop runs.
 */
package unnamed

class MapKeySet<E>(
    private val backing: MutableKeyMap<E, *>
) : AbstractCountedSet<E>(), MutableSet<E>, CollectionMarker {


    constructor() : this(MutableKeyMap<E, Any?>())


    override fun add(element: E): Boolean {
        // A non-negative result from addKey is reported as the element having been added;
        // removeKey's result is read the same way in remove.
        return backing.addKey(element) >= 0
    }

    override fun addAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override val count: Int
        get() = backing.size

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: E): Boolean {
        return backing.containsKey(element)
    }

    fun asReadOnly(): Set<E> {
        // Calls build on the backing map and returns this same object, typed as a read-only Set.
        backing.build()
        return this
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<E> {
        return backing.keysIterator()
    }

    override fun remove(element: E): Boolean {
        return backing.removeKey(element) >= 0
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
