/*
 * Static setters that each assign one already-built dependency to the matching field of
 * NewsConfigureActivity, one method per injected field.
 */
package ru.fenroria.news.lib.weather.presentation.appwidget.activity

import unnamed.NavigatorHolder
import unnamed.Router
import unnamed.SettingsStore2

/** The members injector that DaggerWeatherComponent calls for the news widget configuration activities. */
object NewsConfigureActivity_MembersInjector {
    @JvmStatic fun injectNavigatorHolder(instance: NewsConfigureActivity, value: NavigatorHolder) { instance.navigatorHolder = value }
    @JvmStatic fun injectRouter(instance: NewsConfigureActivity, value: Router) { instance.router = value }
    @JvmStatic fun injectPreferencesFacade(instance: NewsConfigureActivity, value: SettingsStore2) { instance.preferencesFacade = value }
}
