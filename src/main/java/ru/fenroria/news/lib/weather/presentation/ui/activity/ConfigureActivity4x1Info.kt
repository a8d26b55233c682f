/*
 * Widget configuration activity for the 4x1 info widget, supplying its configuration screen for
 * the given id.
 */
package ru.fenroria.news.lib.weather.presentation.ui.activity

import unnamed.FragmentProvider
import unnamed.WeatherScreens

internal class ConfigureActivity4x1Info: ConfigureActivity() {

    override fun getWidgetConfigScreen(widgetId: Int): FragmentProvider {
        return WeatherScreens.widget4x1InfoConfigScreen(widgetId)
    }

}
