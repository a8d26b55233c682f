/*
 * Narrows `BaseValueSource` to `ValueSource` without adding members.
 */
package unnamed

interface ValueSource<V : Any?> : BaseValueSource<V> {
}
