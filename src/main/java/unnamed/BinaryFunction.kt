/*
 * Two-argument functional interface, so a lambda or method reference can implement it.
 */
package unnamed

public fun interface BinaryFunction<P1, P2, out R> : Function<R> {
    @Suppress("OPERATOR_MODIFIER_REQUIRED_WARNING")
    public abstract operator fun invoke(p1: P1, p2: P2): R
}
