/*
 * Keeps app settings in SharedPreferences under the fixed keys in the companion object. When a key
 * is missing, getters return a default: an empty string, false, true for tooltips, "asc" for
 * comment sort, or AppConfig's buildNumber for the test region. Most setters write asynchronously
 * with apply. The screen, font size and comment sort setters use commit, which blocks until the
 * write finishes. All widget configurations share one JSON string that maps widget id to config
 * text and is rewritten whole on every change.
 */
package ru.fenroria.news.lib.config.data.storage

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.google.gson.Gson
import ru.fenroria.news.lib.core.AppConfig
import unnamed.WidgetType2
import com.google.gson.reflect.TypeToken

class AppPreferencesImpl(private val sharedPrefs: SharedPreferences,
                         private val appConfigContainer: AppConfig) : AppPreferences {

    /**
     * Either source enables test mode, so setTestMode(false) has no effect while AppConfig's
     * isTestMode is true.
     */
    override fun isTestMode() = appConfigContainer.isTestMode
            || sharedPrefs.getBoolean(IS_TEST_MODE_KEY, false)
    /**
     * The elvis turns getString's nullable result into a non-null String; the same pattern recurs
     * in the getters below.
     */
    override fun getPushTag() = sharedPrefs.getString(PUSH_TAG_KEY, "") ?: ""

    @SuppressLint("ApplySharedPref")
    override fun setCurrentScreen(screenKey: WidgetType2) {
        // getCurrentScreen parses this text with valueOf, so it must match a WidgetType2 constant
        // name.
        sharedPrefs.edit().putString(CURRENT_SCREEN_KEY, screenKey.toString()).commit()
    }

    @SuppressLint("ApplySharedPref")
    override fun setFontSize(size: String) {
        sharedPrefs.edit().putString(FONT_KEY, size).commit()
    }
    override fun getFontSize() = sharedPrefs.getString(FONT_KEY, "") ?: ""
    /**
     * With nothing stored, tooltips count as enabled; this class has no setter for the key.
     */
    override fun isTooltipEnabled() = sharedPrefs.getBoolean(TOOLTIP_KEY, true)

    override fun getNewsWidgetConfig() = sharedPrefs.getString(NEWS_WIDGET_CONFIG, "") ?: ""

    /**
     * Parses the stored map, drops the entry keyed by the id as a string, and writes the map back.
     * For example, {"5":"a","7":"b"} with id 7 becomes {"5":"a"}.
     */
    override fun removeWidgetConfig(appWidgetId: Int): Boolean {
        val widgetItems = sharedPrefs.getString(NEWS_WIDGET_CONFIG, "") ?: ""
        var newWidgetItems: HashMap<String, String>? = null
        if (widgetItems.isNotEmpty()) {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            newWidgetItems = Gson().fromJson<HashMap<String, String>>(widgetItems, type)
            newWidgetItems?.remove(appWidgetId.toString())
        }
        // If nothing was stored, newWidgetItems is still null and Gson writes the text "null",
        // which saveWidgetConfig later treats as an empty map.
        sharedPrefs.edit().putString(NEWS_WIDGET_CONFIG, Gson().toJson(newWidgetItems)).apply()
        // Returns true whether or not an entry was removed.
        return true
    }

    override fun getProfileId() = sharedPrefs.getString(PROFILE_ID_KEY, "") ?: ""

    /**
     * Inserts or replaces the entry under the id string. For example, {"5":"a"} with
     * saveWidgetConfig(7, "b") becomes {"5":"a","7":"b"}, and saving id 5 again overwrites "a".
     */
    override fun saveWidgetConfig(appWidgetId: Int, widgetConfig: String): Boolean {
        val widgetItems = sharedPrefs.getString(NEWS_WIDGET_CONFIG, "") ?: ""
        val newWidgetItems: HashMap<String, String>
        if (widgetItems.isEmpty()) {
            newWidgetItems = HashMap()
            newWidgetItems[appWidgetId.toString()] = widgetConfig
        } else {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            // a stored "null" (left after removing from an empty config) starts a new map
            newWidgetItems = Gson().fromJson<HashMap<String, String>>(widgetItems, type) ?: HashMap()
            newWidgetItems[appWidgetId.toString()] = widgetConfig
        }
        sharedPrefs.edit().putString(NEWS_WIDGET_CONFIG, Gson().toJson(newWidgetItems)).apply()
        return true
    }

    override fun getSaveDataWidget() = sharedPrefs.getString(SAVE_DATA_WIDGET_KEY, "") ?: ""

    override fun setPushTag(tag: String) {
        sharedPrefs.edit().putString(PUSH_TAG_KEY, tag).apply()
    }

    override fun setTestMode(value: Boolean) {
        sharedPrefs.edit().putBoolean(IS_TEST_MODE_KEY, value).apply()
    }

    override fun isCommentDisabled() = sharedPrefs.getBoolean(COMMENT_DISABLED_KEY, false)

    override fun setTestRegion(regionId: Int) {
        sharedPrefs.edit().putInt(TEST_REGION_KEY, regionId).apply()
    }

    @SuppressLint("ApplySharedPref")
    override fun setCommentSort(sort: String){
        sharedPrefs.edit().putString(COMMENT_SORT_KEY, sort).commit()
    }

    override fun setCommentDisabled(value: Boolean) {
        sharedPrefs.edit().putBoolean(COMMENT_DISABLED_KEY, value).apply()
    }

    override fun getPushToken() = sharedPrefs.getString(PUSH_TOKEN_KEY, "") ?: ""

    /**
     * When no test region has been stored, AppConfig's buildNumber is returned.
     */
    override fun getTestRegion() = sharedPrefs.getInt(TEST_REGION_KEY, appConfigContainer.buildNumber)

    /**
     * A missing key falls back to DIGEST; a stored name with no matching constant makes valueOf
     * throw IllegalArgumentException.
     */
    override fun getCurrentScreen() = WidgetType2.valueOf(sharedPrefs.getString(CURRENT_SCREEN_KEY, null)
            ?: WidgetType2.DIGEST.toString())

    override fun getUserId() = sharedPrefs.getString(USER_ID_KEY, "") ?: ""

    override fun setPushToken(pushToken: String) {
        sharedPrefs.edit().putString(PUSH_TOKEN_KEY, pushToken).apply()
    }

    override fun getCommentSort() = sharedPrefs.getString(COMMENT_SORT_KEY, "asc") ?: "asc"

    override fun setTestEntrypoint(path: String){
        sharedPrefs.edit().putString(TEST_ENTRYPOINT_KEY, path).apply()
    }

    override fun setSaveDataWidget(json: String) {
        sharedPrefs.edit().putString(SAVE_DATA_WIDGET_KEY, json).apply()
    }

    override fun setUserId(userId: String) {
        sharedPrefs.edit().putString(USER_ID_KEY, userId).apply()
    }

    /**
     * This class only reads the subscription flag and never writes it.
     */
    override fun isSubscribed() = sharedPrefs.getBoolean(SUBSCRIPTION_KEY, false)

    override fun getTestEntrypoint(): String = sharedPrefs.getString(TEST_ENTRYPOINT_KEY, "") ?: ""

    companion object {
        /**
         * This key is not private, unlike the others, so it can be referenced from outside the
         * class.
         */
        const val COMMENT_SORT_KEY="comment_sort_shared_key"
        private const val FONT_KEY = "font_size_shared_key"
        private const val TOOLTIP_KEY = "tooltip"
        private const val NEWS_WIDGET_CONFIG = "newsWidgetConfig"
        private const val COMMENT_DISABLED_KEY = "comment_disabled_shared_key"
        private const val CURRENT_SCREEN_KEY = "current_screen_shared_key"
        private const val TEST_ENTRYPOINT_KEY = "test_entrypoint_shared_key"

        private const val PUSH_TOKEN_KEY = "push_token_onesignal"
        private const val USER_ID_KEY = "user_id_onesignal"
        private const val TEST_REGION_KEY = "test_region_shared_key"
        private const val SAVE_DATA_WIDGET_KEY = "saveDataWidget"
        private const val IS_TEST_MODE_KEY = "is_in_test_mode_shared_key"
        private const val PROFILE_ID_KEY = "profile_id_key"
        private const val PUSH_TAG_KEY = "push_tag_onesignal"
        private const val SUBSCRIPTION_KEY = "subscription"
    }
}
