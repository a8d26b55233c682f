/*
 * Contract for a settings store: paired getters and setters for auth type, tokens, nickname,
 * session, region, email, user name, avatar, debug and notification flags, plus read-only queries
 * for user id, device id, login and registration state, language, push and per-id feature checks.
 * Several setters take null while the matching getter returns a non-null String, so an
 * implementation has to return some non-null value after a null was stored.
 */
package unnamed

interface SettingsStore2 {

    fun isRegionSupported(regionId: Int): Boolean
    fun setAuthType(authType: String)
    fun getAuthType(): String
    fun setNickname(nickname: String?)
    fun getNickname(): String
    fun setSession(version: WidgetType2?)
    fun getSession(): WidgetType2?
    fun setToken(refreshToken: String?)
    fun getToken(): String
    fun setAuthToken(token: String?)
    fun getAuthToken(): String
    fun getRegionIdValue(): Int
    fun setRegionId(value: Int)
    fun setEmail(email: String?)
    fun getEmailAddress(): String?
    fun getUserId(): Int
    fun setUserName(nickname: String?)
    fun getUserName(): String?
    fun getDeviceId(): String
    fun setAvatarUrl(avatarUrl: String?)
    fun getAvatarUrl(): String?
    fun isDebugMode(): Boolean
    fun setDebugMode(yes: Boolean)
    fun isNotificationsEnabled(): Boolean
    fun setNotificationsEnabled(raw: Boolean)
    fun getUserRecord(): CurrencyChartView?
    fun isLoggedIn(): Boolean
    fun getLanguage(): String
    fun isFeatureEnabled(id: Int, enabledByDefault: String): Boolean
    fun isPushEnabled(): Boolean
    fun isRegistered(): Boolean
}
