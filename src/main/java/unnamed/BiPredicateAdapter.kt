package unnamed

/**
 * Wraps a two-argument lambda so it can be passed wherever mf0 is expected.
 */
internal class BiPredicateAdapter<T1, T2>(private val function: (T1, T2) -> Boolean): mf0<T1, T2> {
    override fun a(first: T1, second: T2): Boolean = function(first, second)
}
