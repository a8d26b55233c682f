/*
 * An Event that carries one Long record id.
 */
package unnamed

class RecordIdParam(val value: Long) : Event
