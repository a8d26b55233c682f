/*
 * A coroutine context key for an element subtype: it matches itself or its base key, and it
 * narrows elements with the given cast.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal abstract class KeyedCast<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: CoroutineContext.Element.() -> E?
) : CoroutineContext.Key<E> {
    /**
     * A KeyedCast base is replaced by its own base, so a chain of keys resolves to the root key.
     */
    private val baseKey: CoroutineContext.Key<*> = if (baseKey is KeyedCast<*, *>) baseKey.baseKey else baseKey
    fun isKeyOf(key: CoroutineContext.Key<*>) = key === this || baseKey === key
    fun castElement(element: CoroutineContext.Element): E? = safeCast(element)
}
