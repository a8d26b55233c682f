/*
 * Opens the app when a OneSignal notification is tapped. It reads id and type from the
 * notification's additional data, then opens BottomBarNavigationActivity for that item, or falls
 * back to the package's launch intent when no usable id is found.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import org.json.JSONObject
import ru.fenroria.news.navigation.presentation.ui.activity.BottomBarNavigationActivity

/**
 * Handles push notification taps.
 */
class NotificationOpenHandler(
    private val appContext: Context,
    private val packageName: String
) : OneSignal.OSNotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        val data: JSONObject? = result?.notification?.additionalData
        var id = 0L
        var type = ""
        var err = false
        if (data != null) {
            try {
                id = data.getLong("id")
            } catch (ex: Exception) {
                err = true
            }
        }
        // Type is read only when the id parsed; after a failed id, id stays 0 and type would go
        // unused.
        if (!err && data != null) {
            try {
                val string: String? = data.getString("type")
                if (string != null) {
                    type = string
                }
            } catch (ex: Exception) {
                // a missing type keeps the empty default
            }
        }
        // Zero covers a missing id, a failed parse and an id equal to 0, and all of them take the
        // launch-intent path.
        if (id != 0L) {
            val intent = BottomBarNavigationActivity.createIntent(appContext, id, type)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            appContext.startActivity(intent)
        } else {
            val intent = appContext.packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                appContext.startActivity(intent)
            }
        }
    }
}
