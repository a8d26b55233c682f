package unnamed

import android.content.Intent

/**
 * The in-app billing (the subscription) as the bottom-bar activity drives it. SettingsHandler, the
 * one the app has, sells nothing: the app stays unpaid.
 */
interface Analytics {
    fun start() {}
    fun onPause()
    fun onDestroy()

    /** Whether the result belonged to a purchase. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
