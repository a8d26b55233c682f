package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.profile.presentation.view.`NewsWidgetSettingsFragmentView$$State`

/** Moxy finds a presenter's view state through this class (by name): NewsWidgetSettingsFragmentPresenter's is NewsWidgetSettingsFragmentView$$State. */
class `NewsWidgetSettingsFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `NewsWidgetSettingsFragmentView$$State`()
}
