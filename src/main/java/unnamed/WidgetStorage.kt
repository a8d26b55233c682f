/*
 * Storage contract for news widgets: list, read, delete and configure widgets by id, and look up
 * detail widgets by key. Most operations return Single.
 */
package unnamed

import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetData
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType
import io.reactivex.Single

interface WidgetStorage {

    fun getWidgets(): Single<List<NewsWidgetData>>

    /**
     * The Boolean arrives through the Single, so the caller must subscribe to see it.
     */
    fun deleteWidget(widgetId: Int): Single<Boolean>

    /**
     * Unlike the other reads, this returns a plain list.
     */
    fun getDetailsWidgets(widgetKey: String): List<NewsDetailsWidget>

    fun saveWidgetConfig(widgetId: Int, config: NewsWidgetConfig): Single<Boolean>

    fun getWidgetData(widgetId: Int, type: NewsWidgetType): Single<NewsWidgetData>

    /**
     * Returns a plain Int, so the count is read synchronously without subscribing.
     */
    fun getWidgetCount(): Int
}
