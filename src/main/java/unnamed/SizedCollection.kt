/*
 * Mutable collection base built on AbstractCollection; subclasses must supply size.
 */
package unnamed

internal abstract class SizedCollection<E> protected constructor() : java.util.AbstractCollection<E>(), MutableCollection<E> {

    abstract override val size: Int
}
