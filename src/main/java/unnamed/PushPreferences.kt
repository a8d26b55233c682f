/*
 * Stores the push on/off switch in SharedPreferences; pushes count as enabled until set otherwise.
 */
package unnamed

import android.content.SharedPreferences

internal class PushPreferences(sharedPrefs: SharedPreferences) : Switchable {

    private val prefs = sharedPrefs

    /**
     * Only marks the storage as initialized; the push state is left untouched.
     */
    override fun reset() {
        prefs.edit().putBoolean(INITIALIZED, true).apply()
    }

    override fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(PUSHES_STATE, enabled).apply()
    }

    override fun isEnabled(): Boolean {
        return prefs.getBoolean(PUSHES_STATE, true)
    }

    companion object {
        private const val INITIALIZED = "push_storage_initialized"
        private const val PUSHES_STATE = "push_storage_push_enabled"
    }

}
