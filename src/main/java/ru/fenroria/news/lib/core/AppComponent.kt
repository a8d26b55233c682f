package ru.fenroria.news.lib.core

/**
 * The ad places of the app (remote config, with the bundled defaults): one block id per place.
 * The ad adapters read them under the names below.
 */
interface AppComponent {
    fun adPlaceNewsDigest(): String
    fun adPlaceNewsList(): String
    fun adPlaceNewsDetailsInText(): String
    fun detailsPostNativeBlockId(): String
    fun adPlaceNewsDetailsFooter(): String
    fun adPlaceNewsDetailsTranslation(): String
    fun adPlaceWeatherForecasts(): String
    fun adPlaceExchangeOffers(): String
    fun adPlaceNewsDetailsInterstitial(): String

    /** The digest banners. */
    val bannerConfig: String get() = adPlaceNewsDigest()
    val adsUnitId: String get() = adPlaceNewsDigest()

    /** The article ads: in the text, and between the posts of a live broadcast. */
    val bannerBlockId: String get() = adPlaceNewsDetailsInText()
    val postBlockId: String get() = detailsPostNativeBlockId()

    val listBannerBlockId: String get() = adPlaceNewsList()
    val adsBlockId: String get() = adPlaceExchangeOffers()

    /** The interstitial shown between articles. */
    fun getAppId(): String = adPlaceNewsDetailsInterstitial()

    /** The ad slider of a live broadcast. */
    fun getBlockId(): String = adPlaceNewsDetailsTranslation()
}
