/*
 * Event subtype that carries no data.
 */
package unnamed

class FilterResetEvent : Event
