package ru.fenroria.news.lib.news.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`DigestPhotoFragmentViewState`

/** Moxy finds a presenter's view state through this class (by name): DigestPhotoFragmentPresenter's is DigestPhotoFragmentViewState. */
class `DigestPhotoFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `DigestPhotoFragmentViewState`()
}
