/*
 * Models an immutable, key-indexed set of elements, where each Element is itself a one-entry
 * context answering get, fold and minusKey for its own key. plus folds the other context's
 * elements into this one through CombineOperation. That step drops any existing element with the
 * same key and rebuilds a CombinedContext that keeps a ContinuationInterceptor, if present,
 * outermost.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor

interface KeyedContext {
    fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(
        initial: R, operation: BinaryFunction<R, Element, R>): R

    fun plus(context: KeyedContext): KeyedContext {
        // Adding EmptyContext returns this unchanged.
        return if (context !== EmptyContext) context.fold(this, CombineOperation) else this
    }

    fun minusKey(key: Key<*>): KeyedContext

    interface Key<E : Element>

    interface Element : KeyedContext {
        override fun <E : Element> get(key: Key<E>): E? {
            // Keys are compared with equals, and the unchecked cast relies on a matching key
            // implying element type E.
            return if (this.key == key) this as E else null
        }

        override fun <R> fold(
            initial: R, operation: BinaryFunction<R, Element, R>): R {
            return operation.invoke2(initial, this)
        }

        override fun minusKey(key: Key<*>): KeyedContext {
            return if (this.key == key) EmptyContext else this
        }

        val key: Key<*>
    }
}

/**
 * Adds an element to the accumulated context, keeping any [ContinuationInterceptor] as the outermost element.
 */
private object CombineOperation : BinaryFunction<KeyedContext, KeyedContext.Element, KeyedContext> {
    override fun invoke2(acc: KeyedContext,
        element: KeyedContext.Element): KeyedContext {
        var result: KeyedContext = element
        // Removing the same key first means a newly added element replaces an earlier one with
        // that key.
        val remaining: KeyedContext = acc.minusKey(element.key)
        if (remaining !== EmptyContext) {
            val interceptor: ContinuationInterceptor? = remaining.get(ContinuationInterceptor.Key)
            // For acc = (A, interceptor I) and element B, left is A and the result is ((A, B), I).
            result = if (interceptor == null) CombinedContext(remaining, element) else {
                val left: KeyedContext = remaining.minusKey(ContinuationInterceptor.Key)
                if (left === EmptyContext) CombinedContext(element, interceptor) else CombinedContext(
                    CombinedContext(left, element), interceptor)
            }
        }
        return result
    }
}
