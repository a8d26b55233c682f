package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.profile.presentation.view.`WeatherWidgetSettingsFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): WeatherWidgetSettingsFragmentPresenter's is WeatherWidgetSettingsFragmentView$$State. */
class `WeatherWidgetSettingsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `WeatherWidgetSettingsFragmentView$$State`()
}
