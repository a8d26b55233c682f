/*
 * Supplies WidgetType.Widget2x1 to the shared provider, which does all the work.
 */
package ru.fenroria.news.lib.weather.presentation.widget.provider

import unnamed.WidgetType

class WeatherWidgetProvider2x1 : WeatherWidgetProvider() {
    override val widgetType: WidgetType = WidgetType.Widget2x1
}
