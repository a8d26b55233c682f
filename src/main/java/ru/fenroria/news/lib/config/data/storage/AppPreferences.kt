/*
 * Contract for locally stored app settings. It covers test mode with its region and entrypoint,
 * push tag, token and user id, and the current screen. It also covers font size, tooltips, comment
 * sorting and disabling, subscription state, and per-widget configuration kept as one JSON map
 * keyed by widget id.
 */
package ru.fenroria.news.lib.config.data.storage

import unnamed.WidgetType2

interface AppPreferences{
    fun isTestMode(): Boolean
    fun getPushTag(): String
    fun setCurrentScreen(screenKey: WidgetType2)
    fun setFontSize(size: String)
    fun getFontSize(): String
    fun isTooltipEnabled(): Boolean
    fun getNewsWidgetConfig(): String
    fun removeWidgetConfig(appWidgetId: Int): Boolean
    fun getProfileId(): String
    fun saveWidgetConfig(appWidgetId: Int, widgetConfig: String): Boolean
    fun getSaveDataWidget(): String
    fun setPushTag(tag: String)
    fun setTestMode(value: Boolean)
    fun isCommentDisabled(): Boolean
    fun setTestRegion(regionId: Int)
    fun setCommentSort(sort: String)
    fun setCommentDisabled(value: Boolean)
    fun getPushToken(): String
    fun getTestRegion(): Int
    fun getCurrentScreen(): WidgetType2
    fun getUserId(): String
    fun setPushToken(pushToken: String)
    fun getCommentSort(): String
    fun setTestEntrypoint(path: String)
    fun setSaveDataWidget(json:String)
    fun setUserId(userId: String)
    fun isSubscribed(): Boolean
    fun getTestEntrypoint(): String
}
