/*
 * Widget configuration activity for the 4x2 widget, supplying its configuration screen for the
 * given id.
 */
package ru.fenroria.news.lib.weather.presentation.ui.activity

import unnamed.FragmentProvider
import unnamed.WeatherScreens

internal class ConfigureActivity4x2: ConfigureActivity() {

    override fun getWidgetConfigScreen(widgetId: Int): FragmentProvider {
        return WeatherScreens.widget4x2ConfigScreen(widgetId)
    }

}
