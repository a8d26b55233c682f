package unnamed

import io.reactivex.functions.BiPredicate

/**
 * Wraps a two-argument lambda so it can be passed wherever BiPredicate is expected.
 */
internal class BiPredicateAdapter<T1, T2>(private val function: (T1, T2) -> Boolean): BiPredicate<T1, T2> {
    override fun test(first: T1, second: T2): Boolean = function(first, second)
}
