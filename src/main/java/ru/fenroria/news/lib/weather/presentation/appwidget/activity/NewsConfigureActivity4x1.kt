/*
 * Picks the 4x1 setup screen, using the alternate one when the stored region id equals 478.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.activity

import unnamed.HasLabel
import unnamed.WidgetScreens

class NewsConfigureActivity4x1: NewsConfigureActivity() {
    override fun getWidgetConfigScreen(widgetID: Int): HasLabel {
        return if (preferencesFacade.getRegionIdValue() == 478)
            WidgetScreens.screen4x1Alt(widgetID)
        else WidgetScreens.screen4x1(widgetID)
    }
}
