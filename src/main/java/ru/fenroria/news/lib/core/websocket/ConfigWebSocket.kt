/*
 * Builds websocket subscription URLs from SharedPreferences and AppConfig. It picks the test or
 * live region id and adds an optional test host suffix. Every getter reads preferences again on
 * each call, so stored changes take effect on the next URL build.
 */
package ru.fenroria.news.lib.core.websocket

import android.content.SharedPreferences
import ru.fenroria.news.lib.core.AppConfig

class ConfigWebSocket(
    val sharedPreferences: SharedPreferences,
    val appConfig: AppConfig
) {

    /**
     * In test mode the TEST_REGION key is read, otherwise REGION_ID_KEY. Both fall back to
     * appConfig.buildNumber when the key is unset.
     */
    fun getCurrentRegionId(): Int {
        return if (isInTestMode()) {
            getTestRegion()
        } else {
            getRegionId()
        }
    }

    fun getTestEntryPoint(): String {
        return sharedPreferences.getString(TEST_ENTRYPOINT, "") ?: ""
    }

    fun getTestRegion() = sharedPreferences.getInt(TEST_REGION, appConfig.buildNumber)

    fun getRegionId() = sharedPreferences.getInt(REGION_ID_KEY, appConfig.buildNumber)


    // A non-empty test entry point is appended to the base host as a suffix
    fun getHotNewsUrl() =
        "$BASE_URL${if (getTestEntryPoint().isNotEmpty()) ".${getTestEntryPoint()}" else ""}$HOT_NEWS_URL${getCurrentRegionId()}"


    /**
     * For example, test entry point "dev" with region 5 gives BASE_URL + ".dev" + NEW_COMMENTS_URL
     * + "5". An empty entry point gives BASE_URL + NEW_COMMENTS_URL + "5".
     */
    fun getNewCommentUrl() =
        "$BASE_URL${if (getTestEntryPoint().isNotEmpty()) ".${getTestEntryPoint()}" else ""}$NEW_COMMENTS_URL${getCurrentRegionId()}"

    /**
     * Either the AppConfig flag or the stored preference turns on test mode. The preference
     * defaults to false.
     */
    fun isInTestMode() =
        appConfig.isTestMode || sharedPreferences.getBoolean(TEST_MODE, false)

    companion object {
        const val REGION_ID_KEY = "region_id_key"
        const val BASE_URL = "wss://messages.example"
        const val HOT_NEWS_URL = "/wss/hot-news/subscribe?regionId="
        const val NEW_COMMENTS_URL = "/wss/new-comments/subscribe?regionId="
        const val TEST_ENTRYPOINT = "test_entrypoint_shared_key"
        const val TEST_REGION = "test_region_shared_key"
        const val TEST_MODE = "is_in_test_mode_shared_key"

        const val DEFAULT_BASE_DURATION_IN_MS: Long = 5 * 1000
        const val DEFAULT_MAX_DURATION_IN_MS: Long = 5 * 1000
        const val DEFAULT_TIMEOUT_IN_SEC: Long = 10
    }
}
