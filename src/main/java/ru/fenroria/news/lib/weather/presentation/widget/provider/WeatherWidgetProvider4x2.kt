/*
 * Supplies WidgetType.Widget4x2 to the shared provider, which does all the work.
 */
package ru.fenroria.news.lib.weather.presentation.widget.provider

import unnamed.WidgetType

class WeatherWidgetProvider4x2 : WeatherWidgetProvider() {
    override val widgetType: WidgetType = WidgetType.Widget4x2
}
