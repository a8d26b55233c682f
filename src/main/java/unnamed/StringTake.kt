/*
 * Keeps the first n characters, clamped to length: "abc".take(5) gives "abc".
 */
package unnamed

fun String.take(n: Int): String {
    require(n >= 0) { "Requested character count $n is less than zero." }
    return this.substring(0, n.coerceAtMost(this.length))
}
