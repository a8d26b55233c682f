package ru.fenroria.news.lib.core

/**
 * Settings that the dependency graph and network module are built from.
 */
interface AppConfig {
    val baseUrl: String
    val apiKey: String
    val isDebugMode: Boolean
    val language: String
    val region: String
    val isPremium: Boolean
    val appName: String
    val deviceId: String
    val versionCode: Int
    val buildNumber: Int
    val isTestMode: Boolean
    val userAgent: String
    val sharedPreferencesName: String
    val preferencesKey: String
        get() = sharedPreferencesName
    val stringResId: Int
    /** The string resource that names the app's FileProvider authority. */
    val fileProviderAuthorityRes: Int
    fun commentsEnabled(): Boolean
    /** The region this build serves; its build number. */
    fun regionId(): Int = buildNumber
    /** The app's id, which selects the migrations of its news database. */
    fun getId(): Int = buildNumber
}
