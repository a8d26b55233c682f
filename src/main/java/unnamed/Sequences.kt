/*
 * Turns an iterator into a sequence and wraps sequences in SingleUseSequence, never twice.
 */
package unnamed

fun <T> Iterator<T>.asSequence(): Sequence<T> = object : Sequence<T> {
    override fun iterator(): Iterator<T> = this@asSequence
}.constrainOnce()

fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    return if (this is SingleUseSequence<T>) this else SingleUseSequence<T>(this)
}
