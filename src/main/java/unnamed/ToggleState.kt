/*
 * An event carrying a single private enabled flag.
 */
package unnamed

class ToggleState(private val enabled: Boolean) : Event
