package ru.fenroria.news.lib.news.presentation.presenter

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ru.fenroria.news.lib.news.presentation.view.`GalleryFragmentViewState`

/** Moxy finds a presenter's view state through this class (by name): GalleryFragmentPresenter's is GalleryFragmentViewState. */
class `GalleryFragmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `GalleryFragmentViewState`()
}
