/*
 * An Event carrying an enabled flag and a Long timestamp.
 */
package unnamed

class ItemState (val enabled: Boolean, val timestamp: Long) : Event
