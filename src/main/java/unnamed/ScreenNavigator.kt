/*
 * Contract for navigating to a screen identified by a string tag.
 */
package unnamed

interface ScreenNavigator {

    fun navigateTo(tag: String)
}
