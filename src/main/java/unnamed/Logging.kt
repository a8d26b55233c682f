package unnamed

import android.util.Log

/** Logs a failure that the screen shows to the user, with its tag and a message. */
fun logError(error: Throwable, tag: String, message: String) {
    Log.e(tag, message, error)
}
