/*
 * Implements Block and keeps a Long timestamp given at construction.
 */
package unnamed

class TimestampHolder(private val timestamp: Long) : Block
