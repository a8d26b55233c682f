/*
 * Receives lifecycle events, a loading flag and retry requests.
 */
package unnamed

interface LoadCallbacks {
    fun onStart()
    fun onStop()
    fun onPause()
    fun onResume()
    fun setLoading(focusable: Boolean)
    fun onRetry()
}
