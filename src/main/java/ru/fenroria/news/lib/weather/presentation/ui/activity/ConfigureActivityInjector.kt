package ru.fenroria.news.lib.weather.presentation.ui.activity

import unnamed.NavigatorHolder
import unnamed.Router

/** The members injector that DaggerWeatherComponent calls for the widget configuration activities. */
object ConfigureActivityInjector {
    @JvmStatic fun injectNavigatorHolder(instance: ConfigureActivity, value: NavigatorHolder) { instance.navigatorHolder = value }
    @JvmStatic fun injectRouter(instance: ConfigureActivity, value: Router) { instance.router = value }
}
