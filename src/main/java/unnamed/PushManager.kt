package unnamed

import android.content.SharedPreferences
import com.onesignal.OneSignal
import ru.fenroria.news.lib.core.Preferences

/**
 * The push manager over OneSignal: the settings switch turns the subscription on and off (kept in
 * the app's preferences), the region goes to OneSignal as a tag, a signed-in user's id as the
 * external user id, and the app's start clears the notifications already shown.
 */
class PushManager(
    private val sharedPreferences: SharedPreferences,
    private val preferencesFacade: PreferencesFacade
) : Preferences {

    /** Sends the region the app shows again, after it changed. */
    override fun reload() {
        OneSignal.sendTag(REGION_TAG, preferencesFacade.getRegionIdValue().toString())
    }

    /** Applies the stored switch to the subscription. */
    override fun commit() {
        OneSignal.disablePush(!areNotificationsEnabled)
    }

    override fun clear() {
        OneSignal.clearOneSignalNotifications()
    }

    override fun setNotificationsEnabled(value: Boolean) {
        sharedPreferences.edit().putBoolean(PUSH_ENABLED_KEY, value).apply()
        commit()
    }

    override val areNotificationsEnabled: Boolean
        get() = sharedPreferences.getBoolean(PUSH_ENABLED_KEY, true)

    override fun setToken(value: String) {
        OneSignal.setExternalUserId(value)
    }

    private companion object {
        const val PUSH_ENABLED_KEY = "push_enabled"
        const val REGION_TAG = "region"
    }
}
