/*
 * Widget configuration activity for the 2x1 widget, supplying its configuration screen for the
 * given id.
 */
package ru.fenroria.news.lib.weather.presentation.ui.activity

import unnamed.FragmentProvider
import unnamed.WeatherScreens

internal class ConfigureActivity2x1: ConfigureActivity() {

    override fun getWidgetConfigScreen(widgetId: Int): FragmentProvider {
        return WeatherScreens.widget2x1ConfigScreen(widgetId)
    }

}
