/*
 * Callbacks a screen receives for its loading, empty and content states.
 */
package unnamed

interface ScreenCallbacks {
    fun onLoading()

    fun onEmpty()

    fun onContentShown()
}
