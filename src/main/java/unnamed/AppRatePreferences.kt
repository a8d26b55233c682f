/*
 * Persists app-rate bookkeeping in SharedPreferences: a version string through the token methods
 * and five fields through getState and setState. Writes use apply(), so they are committed to disk
 * asynchronously, while later reads in the same process see the new values at once.
 */
package unnamed

import android.content.SharedPreferences

class AppRatePreferences(
    private val sharedPreferences: SharedPreferences,
) : ItemStore {
    override fun setToken(version: String) {
        sharedPreferences.edit().putString(CURRENT_VERSION_KEY, version).apply()
    }

    /**
     * Returns an empty string when no version has been stored yet.
     */
    override fun getToken(): String = sharedPreferences.getString(CURRENT_VERSION_KEY, "") ?: ""

    override fun getState(): AppRateData? {
        val defaultLongValue = 0L
        // A missing or zero next-day value means no state was ever saved, so null is returned
        // instead of a bundle built from defaults.
        return sharedPreferences.getLong(NEXT_DAY_KEY, defaultLongValue).takeUnless { it == defaultLongValue }?.let { nextDay ->
            AppRateData(
                nextDay,
                sharedPreferences.getLong(CURRENT_VERSION_DAY_KEY, defaultLongValue),
                sharedPreferences.getInt(NUMBER_OF_LAUNCHES_KEY, 0),
                sharedPreferences.getInt(NUMBER_OF_VIEWS_KEY, 0),
                sharedPreferences.getBoolean(WAS_FIRST_APP_RATE_SHOWN, true),
            )
        }
    }

    /**
     * All five fields go into one editor and one apply(), so a later getState sees them together
     * rather than a partly written bundle.
     */
    override fun setState(dataBundle: AppRateData) {
        sharedPreferences.edit()
            .putLong(NEXT_DAY_KEY, dataBundle.nextDate)
            .putLong(CURRENT_VERSION_DAY_KEY, dataBundle.currentVersionDate)
            .putInt(NUMBER_OF_VIEWS_KEY, dataBundle.numberOfViews)
            .putInt(NUMBER_OF_LAUNCHES_KEY, dataBundle.numberOfLaunches)
            .putBoolean(WAS_FIRST_APP_RATE_SHOWN, dataBundle.firstAppRateWasShown)
            .apply()
    }

    companion object {
        private const val NEXT_DAY_KEY = "next_day_key"
        private const val CURRENT_VERSION_KEY = "current_version_key"
        private const val CURRENT_VERSION_DAY_KEY = "current_version_day_key"
        private const val NUMBER_OF_VIEWS_KEY = "number_of_views_key"
        private const val NUMBER_OF_LAUNCHES_KEY = "number_of_launches_key"
        private const val WAS_FIRST_APP_RATE_SHOWN = "was_first_app_rate_shown"
    }
}
