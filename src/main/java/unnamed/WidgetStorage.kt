package unnamed

import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsDetailsWidget
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetConfig
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetData
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType

interface WidgetStorage {

    fun getWidgets(): ye0<List<NewsWidgetData>>

    fun deleteWidget(widgetId: Int): ye0<Boolean>

    /**
     * Unlike the other reads, this returns a plain list, and its elements may be null.
     */
    fun getDetailsWidgets(widgetKey: String): List<NewsDetailsWidget?>

    fun saveWidgetConfig(widgetId: Int, config: NewsWidgetConfig?): ye0<Boolean>

    /**
     * type may be null.
     */
    fun getWidgetData(widgetId: Int, type: NewsWidgetType?): ye0<NewsWidgetData>

    fun getWidgetCount(): Int
}
