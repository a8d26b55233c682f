/*
 * Sends app events to Firebase Analytics. init obtains the FirebaseAnalytics instance. Each
 * override then puts its arguments into a Bundle and logs it under a fixed event name (search,
 * content_view, share, sign_up, login). For a RequestData, the event name comes from its body
 * instead. onScreenShown sets the user id rather than logging an event. RequestData names and keys
 * both pass through normalizeEventName.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

class AnalyticsTracker : AnalyticsTracker2 {

    /**
     * Null until init runs; each call uses a safe call, so events sent before init are silently
     * dropped.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    override fun onScreenShown(userId: String) {
        firebaseAnalytics?.setUserId(userId)
    }

    override fun onCountTracked(query: String, page: Int) {
        firebaseAnalytics?.logEvent(
            "search", Bundle()
                .apply {
                    putString("query", query)
                    // The page number is sent as a string, so page 2 is logged as "2".
                    putString("page", page.toString())
                }
        )
    }

    override fun onErrorTracked(params: NewsScreenArgs) {
        firebaseAnalytics?.logEvent("content_view", buildContentBundle(params))
    }

    override fun onUserEventTracked(method: String, contentName: ContentType) {
        firebaseAnalytics?.logEvent("share", Bundle().apply {
            putString("method", method)
            putString("content_name", contentName.title)
        })
    }

    override fun onActionTracked(event: RequestData) {
        // A null body becomes an empty name; a body such as "Open Menu" is logged as "open_menu",
        // with header entries as parameters.
        firebaseAnalytics?.logEvent(normalizeEventName(event.getBody() ?: ""), buildEventBundle(event))
    }

    override fun onStateTracked(method: ContactType, success: Boolean) {
        firebaseAnalytics?.logEvent("sign_up", Bundle().apply {
            putString("method", method.toString())
            putString("success", success.toString())
        })
    }

    @SuppressLint("MissingPermission")
    override fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    override fun onExceptionTracked(error: Throwable, title: String, description: String) {
    }

    override fun onEventTracked(method: ContactType, success: Boolean) {
        firebaseAnalytics?.logEvent("login", Bundle().apply {
            putString("method", method.toString())
            putString("success", success.toString())
        })
    }

    private fun buildContentBundle(args: NewsScreenArgs): Bundle {
        return Bundle().apply {
            putString("content_name", args.contentName.label)
            putString("content_type", args.contentType.toString())
            // Optional fields are added only when non-empty, and the index only when non-zero, so
            // page 0 is never sent.
            if (args.rubric.isNotEmpty()) putString("rubric", args.rubric)
            if (args.digestRubric.isNotEmpty()) putString("digest_rubric", args.digestRubric)
            if (args.theme.isNotEmpty()) putString("theme", args.theme)
            if (args.index != 0) putString("page", args.index.toString())
            if (args.weatherCity.isNotEmpty()) putString("weather_city", args.weatherCity)
            if (args.exchangeCurrency.isNotEmpty()) putString("exchange_currency", args.exchangeCurrency)
        }
    }

    private fun buildEventBundle(request: RequestData) =
        Bundle().apply {
            // Header keys are normalized like the event name and values are kept as they are; null
            // headers give an empty bundle.
            request.getHeaders()?.entries?.forEach { param ->
                putString(normalizeEventName(param.key), param.value)
            }
        }

    /**
     * Lowercases with the root locale, then replaces each space with an underscore.
     * Other whitespace is kept.
     */
    private fun normalizeEventName(eventName: String) =
        eventName.lowercase(Locale.ROOT).replace(" ", "_")

}
