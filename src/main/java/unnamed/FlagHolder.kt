/*
 * An event that carries one boolean flag, held privately with no accessor.
 */
package unnamed

class FlagHolder(private val enabled: Boolean) : Event
