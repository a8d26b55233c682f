/*
 * Always uses the single 4x3 setup screen, with no region check.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.activity

import unnamed.FragmentProvider
import unnamed.WidgetScreens

class NewsConfigureActivity4x3: NewsConfigureActivity() {
    override fun getWidgetConfigScreen(widgetID: Int): FragmentProvider {
        return WidgetScreens.screen4x3(widgetID)
    }
}
