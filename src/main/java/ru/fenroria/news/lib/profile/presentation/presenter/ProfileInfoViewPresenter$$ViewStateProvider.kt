package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.profile.presentation.view.`ProfileInfoWidgetView$$State`

/** Moxy finds a presenter's view state through this class (by name): ProfileInfoViewPresenter's is ProfileInfoWidgetView$$State. */
class `ProfileInfoViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `ProfileInfoWidgetView$$State`()
}
