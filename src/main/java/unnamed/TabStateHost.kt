/*
 * Enables, disables and queries individual tabs by their position.
 */
package unnamed

interface TabStateHost {
    fun setTabState(isEnabled: Boolean, position: Int)

    fun isTabEnabled(position: Int): Boolean
}
