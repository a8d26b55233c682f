/*
 * Builds the configuration screens of the news widgets: each public method fixes one
 * NewsWidgetType, either plain or Alt, for a size. widgetConfig then wraps a
 * NewsConfigureWidgetFragment for that type and widget id in a FragmentProvider.
 */
package unnamed

import ru.fenroria.news.lib.weather.presentation.appwidget.fragment.NewsConfigureWidgetFragment
import ru.fenroria.news.lib.weather.presentation.appwidget.model.NewsWidgetType

/** The news widget settings of each size (Alt: the variants of region 478). */
object WidgetScreens {
    /**
     * The key is built from the type alone, through its toString, so every widget id of one type
     * gets the same key.
     */
    private fun widgetConfig(type: NewsWidgetType, widgetId: Int) =
        FragmentProvider.create("news_widget_config_$type", false) { NewsConfigureWidgetFragment.newInstance(type, widgetId) }

    fun screen4x1(widgetId: Int) = widgetConfig(NewsWidgetType.Widget4x1, widgetId)
    fun screen4x1Alt(widgetId: Int) = widgetConfig(NewsWidgetType.Widget4x1FONTANKA, widgetId)
    fun screen4x2(widgetId: Int) = widgetConfig(NewsWidgetType.Widget4x2, widgetId)
    fun screen4x2Alt(widgetId: Int) = widgetConfig(NewsWidgetType.Widget4x2FONTANKA, widgetId)
    fun screen4x3(widgetId: Int) = widgetConfig(NewsWidgetType.Widget4x3, widgetId)
}
