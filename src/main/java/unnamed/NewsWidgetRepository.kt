/*
 * Supplies app widget data built from a news feed. loadNews2 fetches the first 12 news items,
 * stores them as JSON through setAuthToken and falls back to that cache when the chain fails.
 * getWidgets and getWidgetData map that result into widget models on the io scheduler and deliver
 * them on the main thread. Per-widget configs are JSON strings inside one JSON map in
 * prefsStorage.cityAlias, keyed by widget id. When getWidgetCount returns 478, photos are dropped,
 * view and comment counts are zeroed and item counts depend on the widget type.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.core.websocket.model.News
import ru.fenroria.news.lib.weather.data.storage.WeatherPreferences
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetData
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType
import io.reactivex.schedulers.Schedulers

class NewsWidgetRepository(
        private val prefsStorage: WeatherPreferences,
        private val mPreferencesFacade: PreferencesFacade,
        private val context: Context,
        private val weatherApiService: WeatherApiService
) : WidgetStorage {

    /**
     * Builds one NewsWidgetData for each stored config, and every widget gets all loaded items
     * with no limit. Only the map values are parsed, and the output follows HashMap iteration
     * order, not widget id. This runs inside getWidgets' map, after loadNews2's onErrorReturn, so
     * when no configs are stored the Single fails with DataNotFoundException. Example: entries for
     * widgets 5 and 9 yield two widgets that share the same items.
     */
    private fun mapNewsToWidgets(newsList: List<News>): List<NewsWidgetData> {
        val json = prefsStorage.cityAlias
        if (json.isEmpty()) {
            throw DataNotFoundException("The widget list is empty")
        }
        val weatherIdList = Gson().fromJson<HashMap<String, String>>(json,
            object : TypeToken<HashMap<String, String>>() {}.type) as HashMap<String, String>

        val widgetsList = weatherIdList.map {
            val weatherFocusGroupConfig = Gson().fromJson<NewsWidgetConfig>(it.value, NewsWidgetConfig::class.java)
            NewsWidgetData(weatherFocusGroupConfig, newsList
                .map { news -> NewsDetailsWidget(
                    id = news.id ?: 0,
                    title = (news.header ?: "").htmlToPlainText(),
                    viewsCount = news.viewsCount ?: 0,
                    commentsCount = news.commentsCount ?: 0,
                    imageUrl = news.mainPhoto?.url ?: ""
                ) })
        }
        return widgetsList.toList()
    }

    fun loadNews2(): Single<List<News>> {
        // The application context must be a CoreApp whose networkComponent is a NetworkComponent.
        // These casts run when loadNews2 is called, outside the Single, so a failed cast throws
        // directly and never reaches onErrorReturn.
        return (context.applicationContext
            .let { it as CoreApp }
            .networkComponent as NetworkComponent)
            .getConfigApi()
            .loadWithRegister(NewsListRequest(NewsFilter(page = 1, pageSize = 12)))
            .flatMap {
                // The loadWithRegister result supplies both the request string, through toString,
                // and the accept value for the raw fetch.
                weatherApiService
                    .fetchRaw(it.toString(), it.accept)
            }
            .map {
                (it.result?.data?.data?.map {
                    // In region 478 the photo is removed, so newsImage later becomes "".
                    // apply changes the News objects in place.
                    it.apply { this.mainPhoto  = if (mPreferencesFacade.getRegionIdValue() == 478) null else it.mainPhoto }
                } ?: emptyList())
                    .also {
                        // Cache the loaded list for offline use
                        if (it.isNotEmpty()) {
                            Gson().toJson(it).apply {
                                mPreferencesFacade.setAuthToken(this)
                            }
                        }
                    }
            }
            .onErrorReturn {
                // Fall back to the cached list on failure
                val cachedNews = mPreferencesFacade.getAuthToken()
                // onErrorReturn also catches failures in the map step above. A failure with no
                // cached string emits an empty list rather than an error.
                if (cachedNews.isNotEmpty()) {
                    Gson().fromJson<List<News>>(cachedNews, object : TypeToken<List<News>>() {}.type)
                } else {
                    emptyList<News>()
                }
            }

    }




    /**
     * Unlike mapNewsToWidgets, a missing config does not fail here. If cityAlias is empty, or has
     * no entry for this widget id, a default config with 3600 is used. Example: if cityAlias holds
     * only key "7", widget 7 gets its saved config and widget 8 gets the default.
     */
    private fun createWidgetData(appWiddetId: Int,
                                 widgetType: NewsWidgetType,
                                 newsList: List<News>): NewsWidgetData {
        val widgetConfig = if ( prefsStorage.cityAlias.isEmpty()) {
            NewsWidgetConfig(appWiddetId, widgetType, 3600)
        } else
            (Gson().fromJson<HashMap<String, String>>(prefsStorage.cityAlias,
                object : TypeToken<HashMap<String, String>>() {}.type) as HashMap<String, String>)
                .let { it[appWiddetId.toString()] ?: "" }
                .let { if (it.isEmpty()) NewsWidgetConfig(appWiddetId, widgetType, 3600) else  Gson().fromJson<NewsWidgetConfig>(it, NewsWidgetConfig::class.java) }

        // Items are mapped first and then trimmed with take. In region 478, a Widget4x2FONTANKA
        // keeps the first 3 of up to 12 items, with views and comments set to 0. In other regions
        // all items are kept.
        return widgetType.createWidgetData(
            config = widgetConfig,
            newsDetailsWidgets = newsList
                .map { news ->
                    NewsDetailsWidget(
                            id = news.id ?: 0,
                            title = (news.header ?: "").htmlToPlainText(),
                            viewsCount = if (getWidgetCount() == 478) 0 else news.viewsCount ?: 0,
                            commentsCount = if (getWidgetCount() == 478) 0 else news.commentsCount ?: 0,
                            imageUrl = news.mainPhoto?.url ?: ""
                    )
                }.take(widgetType.getWidgetCode())
        )
    }

    // Number of news items shown by a widget of this type
    private fun NewsWidgetType.getWidgetCode() =
            if (getWidgetCount() == 478) {
                // Only region 478 varies by type: 4x1 gives 1 and 4x2 gives 3. All other types,
                // and all other regions, get 12.
                when (this) {
                    NewsWidgetType.Widget4x1FONTANKA -> 1
                    NewsWidgetType.Widget4x2FONTANKA -> 3
                    else -> 12
                }
            } else 12

    // Number of news items shown by a widget with this type name
    private fun String.getWidgetCode() =
            if (getWidgetCount() == 478) {
                // Same rule as the NewsWidgetType version, keyed by the type's name string;
                // getDetailsWidgets uses it because it receives the type only as a string.
                when (this) {
                    "Widget4x1FONTANKA" -> 1
                    "Widget4x2FONTANKA" -> 3
                    else -> 12
                }
            } else 12

    /**
     * Every 478 check in this class reads the region id through here.
     */
    override fun getWidgetCount(): Int {
        return mPreferencesFacade.getRegionIdValue()
    }

    /**
     * Loading and mapping are subscribed on Schedulers.io(). Results, including the
     * DataNotFoundException from mapNewsToWidgets, arrive on the main thread.
     */
    override fun getWidgets(): Single<List<NewsWidgetData>> {
        return loadNews2()
                .map { mapNewsToWidgets(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


    override fun deleteWidget(widgetId: Int): Single<Boolean> {
        // Single.just evaluates isWidgetConfigured immediately on the calling thread, so the
        // schedulers only move delivery of a value that is already computed.
        return Single.just(prefsStorage.isWidgetConfigured(widgetId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Runs synchronously and reads only the cached JSON written by loadNews2, never the network.
     * take runs before map, so at most getWidgetCode() items are converted, and an empty cache
     * returns an empty list.
     */
    override fun getDetailsWidgets(config: String): List<NewsDetailsWidget> {
        val cachedNews = mPreferencesFacade.getAuthToken()
        val newsList = if (cachedNews.isNotEmpty()) {
            Gson().fromJson<List<News>>(cachedNews, object : TypeToken<List<News>>() {}.type)
        } else {
            emptyList<News>()
        }
        return newsList.take(config.getWidgetCode())
            .map {
                NewsDetailsWidget(
                    id = it.id ?: 0,
                    title = (it.header ?: "").htmlToPlainText(),
                    viewsCount = if (getWidgetCount() == 478) 0 else it.viewsCount ?: 0,
                    commentsCount = if (getWidgetCount() == 478) 0 else it.commentsCount ?: 0,
                    imageUrl = it.mainPhoto?.url ?: ""
                )
            }
    }

    override fun saveWidgetConfig(widgetId: Int, currentConfig: NewsWidgetConfig): Single<Boolean> {
        val config = Gson().toJson(currentConfig)
        // setWidgetConfig runs as soon as this method is called, not on subscription, and the
        // Single only carries its result.
        return Single.just(prefsStorage.setWidgetConfig(widgetId, config))
    }

    /**
     * Same threading as getWidgets, but builds data for one widget through createWidgetData.
     */
    override fun getWidgetData(appWidgetId: Int, widgetType: NewsWidgetType): Single<NewsWidgetData> {
        return loadNews2()
                .map { createWidgetData(appWidgetId, widgetType, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
