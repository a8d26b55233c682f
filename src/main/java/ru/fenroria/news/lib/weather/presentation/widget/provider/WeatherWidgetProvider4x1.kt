/*
 * Supplies WidgetType.Widget4x1Forecast to the shared provider, which does all the work.
 */
package ru.fenroria.news.lib.weather.presentation.widget.provider

import unnamed.WidgetType

class WeatherWidgetProvider4x1 : WeatherWidgetProvider() {
    override val widgetType: WidgetType = WidgetType.Widget4x1Forecast
}
