package ru.fenroria.news

class AppConfig : BaseAppConfig() {

    private val code = 42
    private val city = "kemerovo"
    private val brand = "NEWS42"
    /**
     * Built during construction, so brand must stay declared above this line; otherwise
     * language would see it before it is set.
     */
    private val userAgent2 = language + appVersion
    private val siteUrl = "https://news42.example"
    private val apiKey2 = "API_KEY_PLACEHOLDER"
    private val appId = "APP_ID_PLACEHOLDER"
    private val extra = ""
    private val appName2 = "APP_NAME_ID_PLACEHOLDER"

    /** The OneSignal app id (NuevoApp.initOneSignal). */
    override val apiKey: String get() = appId

    override val buildNumber: Int get() = code

    /** The brand, the first part of the user agent. */
    override val language: String get() = brand

    override val region: String get() = siteUrl

    override val appName: String get() = appName2

    override val userAgent: String get() = userAgent2

    /** The AppMetrica API key (NuevoApp.initYandexMetrica). */
    override val deviceId: String get() = apiKey2

    override val baseUrl: String get() = siteUrl

    /** The build's region code, which NuevoApp and the screens compare with 42 and 478. */
    override val versionCode: Int get() = code

    override val fileProviderAuthorityRes: Int get() = R.string.file_provider_authority

    override fun commentsEnabled(): Boolean = true
}
