/*
 * Pairs an integer code with a Long timestamp, both read-only.
 */
package unnamed

internal class TimestampedCode(val code: Int, val timestamp: Long)
