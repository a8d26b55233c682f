/*
 * List item with a title, empty by default, and an optional subtitle.
 */
package unnamed

class HeaderItem(
    val title: String = "",
    val subtitle: String? = null
) : Item2
