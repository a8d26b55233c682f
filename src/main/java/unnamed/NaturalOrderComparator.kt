package unnamed

import java.util.Comparator

/**
 * A comparator that orders [Comparable] objects using their natural ordering.
 */
internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)

    /**
     * Returns a shared reverse comparator rather than wrapping this one.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseNaturalComparator
}
