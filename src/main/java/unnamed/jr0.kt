/*
 * Extends kotlin.Function with a read-only Int arity property; R is covariant.
 */
package unnamed

public interface jr0<out R> : kotlin.Function<R> {
    public val arity: Int
}
