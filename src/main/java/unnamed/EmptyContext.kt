package unnamed

import java.io.Serializable

/**
 * An empty coroutine context.
 */
public object EmptyContext : KeyedContext, Serializable {
    /**
     * No element is ever present, and fold returns initial without calling operation.
     */
    override fun <E : KeyedContext.Element> get(key: KeyedContext.Key<E>): E? = null
    override fun <R> fold(initial: R, operation: BinaryFunction<R, KeyedContext.Element, R>): R = initial
    /**
     * Adding to the empty context yields the other context itself.
     */
    override fun plus(context: KeyedContext): KeyedContext = context
    override fun minusKey(key: KeyedContext.Key<*>): KeyedContext = this
    /**
     * All references point to one object, so a constant hash code is consistent with equality.
     */
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
