/*
 * Analytics tracker backed by the Flurry SDK that turns each tracker callback into a named Flurry
 * event with a map of string parameters. init configures the agent and reads the app version from
 * the application context, which must be a CoreApp or the cast throws ClassCastException. Login,
 * sign-up, share, search and content-view calls use fixed event names, while onActionTracked takes
 * its event name and parameters from the RequestData.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.flurry.android.FlurryAgent
import ru.fenroria.news.lib.core.CoreApp

/**
 * FlurryAnalyticsTracker — Менеджер Аналитики на базе Flurry.
 *
 * @see AnalyticsTracker2
 */
class FlurryAnalyticsTracker: AnalyticsTracker2 {
    /**
     * Always logs as Share, with the content name taken from the ContentType's title.
     */
    override fun onUserEventTracked(method:String, contentName: ContentType): Unit {
        FlurryAgent.logEvent("Share", mapOf("Method" to method,"Content name" to contentName.title))
    }

    override fun onExceptionTracked(error: Throwable,
                                    title: String,
                                    description: String): Unit {

    }

    /**
     * Sets the Flurry user id to the given value and logs no event.
     */
    override fun onScreenShown(userId: String): Unit = FlurryAgent.setUserId(userId)

    override fun onActionTracked(event: RequestData): Unit {
        // A null body becomes an empty event name, and null headers an empty parameter map.
        FlurryAgent.logEvent(event.getBody() ?: "", event.getHeaders() ?: emptyMap())
    }

    /**
     * Метод, отслеживающий событие авторизации пользователя.
     *
     * @param method - Способ авторизации.
     * @param isSuccess - Успешность авторизации.
     */
    override fun onEventTracked(method: ContactType,
                                isSuccess: Boolean): Unit {
        FlurryAgent.logEvent("Login", mapOf("Method" to method.toString(),"Success" to isSuccess.toString()))
    }

    override fun onStateTracked(method: ContactType,
                                isSuccess: Boolean): Unit {
        FlurryAgent.logEvent("Sign Up", mapOf("Method" to method.toString(),"Success" to isSuccess.toString()))
    }

    override fun onCountTracked(query: String,
                                resultCount: Int): Unit {
        // The result count is logged under the Page key.
        FlurryAgent.logEvent("Search", mapOf("Query" to query,"Page" to resultCount.toString()))
    }

    /**
     * Метод отслеживающий отображение определенного контента.
     *
     * @param params - Объект, содержащий информацию о контенте.
     */
    override fun onErrorTracked(params: NewsScreenArgs): Unit {
        FlurryAgent.logEvent("Content View", buildContentParams(params))
    }

    /**
     * Инициализация коннекта к сервису Flurry.
     *
     * @param context - Объект контекста приложения.
     */
    override fun init(context: Context) {
        // Turns on verbose logging and uncaught-exception capture, and keeps a session alive for
        // 10000 ms (10 seconds) after the app leaves the foreground.
        FlurryAgent.Builder()
                .withLogEnabled(true)
                .withCaptureUncaughtExceptions(true)
                .withContinueSessionMillis(10000)
                .withLogLevel(Log.VERBOSE).build(context, (context.applicationContext as CoreApp).appVersion)
    }

    /**
     * buildContentParams — Создание Map с необходимыми объектами.
     *
     * @param params - Объект, содержащий информацию о контенте.
     *
     * @return - Map содержащий данные об отображаемом контенте.
     */
    private fun buildContentParams(params: NewsScreenArgs): MutableMap<String, String> {
        // Content name and type are always sent; the other keys are added only when set.
        val contentParams = mutableMapOf("Content Name" to params.contentName.label, "Content Type" to params.contentType.toString())
        if (params.rubric.length > 0) {
            contentParams.put("Rubric", params.rubric)
        }
        if (params.digestRubric.length > 0) {
            contentParams.put("Digest Rubric", params.digestRubric)
        }
        if (params.theme.length > 0) {
            contentParams.put("Theme", params.theme)
        }
        // Index 0 counts as no page: index 2 adds Page = "2", while index 0 adds nothing.
        if (params.index != 0) {
            contentParams.put("Page", params.index.toString())
        }
        if (params.weatherCity.length > 0) {
            contentParams.put("Weather City", params.weatherCity)
        }
        if (params.exchangeCurrency.length > 0) {
            contentParams.put("Exchange Currency", params.exchangeCurrency)
        }
        return contentParams
    }
}
