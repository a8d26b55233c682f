/*
 * Serves ad placement identifiers and a native block id through AppComponent, reading each from
 * Firebase Remote Config and falling back to the bundled XML defaults. Each property resolves once
 * through lookupConfig on first access and stays cached for the life of the instance.
 */
package unnamed

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import ru.fenroria.news.lib.core.AppComponent

class AdPlacesConfig(private val context: Context) : AppComponent {
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Because the value is cached by lazy, a remote value fetched or activated after the first
     * read is not seen by this instance.
     */
    private val newsDigestPlace by lazy { lookupConfig("adPlaceNewsDigest") }
    private val newsListPlace by lazy { lookupConfig("adPlaceNewsList") }
    private val detailsTextPlace by lazy { lookupConfig("adPlaceNewsDetailsInText") }
    private val detailsNativeBlockId by lazy { lookupConfig("detailsPostNativeBlockId") }
    private val detailsFooterPlace by lazy { lookupConfig("adPlaceNewsDetailsFooter") }
    private val detailsTranslationPlace by lazy { lookupConfig("adPlaceNewsDetailsTranslation") }
    private val weatherForecastPlace by lazy { lookupConfig("adPlaceWeatherForecasts") }
    private val exchangeOffersPlace by lazy { lookupConfig("adPlaceExchangeOffers") }
    private val detailsInterstitialPlace by lazy { lookupConfig("adPlaceNewsDetailsInterstitial") }

    // Falls back to the bundled defaults when the remote value is empty
    private fun lookupConfig(key: String): String {
        // The remote value and the default both go through parseFirstValue before use.
        var value = remoteConfig.getString(key)
        value = parseFirstValue(value)
        if (value.isEmpty()) {
            // The defaults XML is parsed again on every fallback, but each lazy property triggers
            // this at most once.
            val native = DefaultsXmlParser.getDefaultsFromXml(context, R.xml.remote_config_defaults)
            value = native[key].toString()
            value = parseFirstValue(value)
        }
        return value
    }

    /**
     * Every override returns its cached property, so only the first call to each one does a
     * lookup.
     */
    override fun adPlaceNewsDetailsInText(): String = detailsTextPlace

    override fun detailsPostNativeBlockId(): String = detailsNativeBlockId

    override fun adPlaceExchangeOffers(): String = exchangeOffersPlace

    override fun adPlaceNewsDetailsInterstitial(): String = detailsInterstitialPlace

    override fun adPlaceNewsDetailsTranslation(): String = detailsTranslationPlace

    override fun adPlaceNewsDigest(): String = newsDigestPlace

    override fun adPlaceNewsDetailsFooter(): String = detailsFooterPlace

    override fun adPlaceNewsList(): String = newsListPlace

    override fun adPlaceWeatherForecasts(): String = weatherForecastPlace
}
