/*
 * Immutable holder of a title, icon key, temperature and sort order.
 */
package unnamed

class NavItem (
    val title: String,
    val iconKey: String,
    val currentTemperature: Int,
    private val sortOrder: Int
)
