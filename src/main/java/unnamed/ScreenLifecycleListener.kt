/*
 * Declares onShow and onHide callbacks, both taking no arguments and returning nothing.
 */
package unnamed

interface ScreenLifecycleListener {
    fun onShow()
    fun onHide()
}
