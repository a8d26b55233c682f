/*
 * An Event that carries a single Float, exposed as value.
 */
package unnamed

class FloatValue(val value: Float) : Event
