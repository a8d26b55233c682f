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
}
