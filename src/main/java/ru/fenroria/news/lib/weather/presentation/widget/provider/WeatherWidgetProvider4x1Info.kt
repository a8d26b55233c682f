/*
 * Supplies WidgetType.Widget4x1Info to the shared provider, which does all the work.
 */
package ru.fenroria.news.lib.weather.presentation.widget.provider

import unnamed.WidgetType

class WeatherWidgetProvider4x1Info : WeatherWidgetProvider() {
    override val widgetType: WidgetType = WidgetType.Widget4x1Info
}
