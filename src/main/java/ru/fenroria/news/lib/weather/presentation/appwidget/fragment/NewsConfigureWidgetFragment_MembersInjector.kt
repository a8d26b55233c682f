package ru.fenroria.news.lib.weather.presentation.appwidget.fragment

import unnamed.WidgetStorage

/** The members injector that DaggerWeatherComponent calls for the news widget configuration screen. */
object NewsConfigureWidgetFragment_MembersInjector {
    @JvmStatic fun injectGetNewsListInteractor(instance: NewsConfigureWidgetFragment, value: WidgetStorage) { instance.getNewsListInteractor = value }
}
