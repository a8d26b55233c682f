/*
 * Immutable id, name and title. This is not a data class, so equality is by reference.
 */
package unnamed

class NamedItem(val id: Int, val name: String, val title: String)
