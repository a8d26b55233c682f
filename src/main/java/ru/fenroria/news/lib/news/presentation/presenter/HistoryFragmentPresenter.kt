/*
 * Presents the history list through AbstractListPresenter, which loads pages with
 * getHistoryInteractor.load. An item opens through navigateToSearch with the clicked position and
 * the id list. On first view attach it shows the first item of each loaded page and reports the
 * HISTORY screen to analytics.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.news.presentation.view.ListFragmentView
import unnamed.AnalyticsScreen
import unnamed.AnalyticsTrackers
import unnamed.ContentType
import unnamed.HistoryInteractor
import unnamed.LinkResolver
import unnamed.MenuUseCase
import unnamed.NewsNavigator
import unnamed.NewsScreenArgs
import unnamed.Router

@InjectViewState
class HistoryFragmentPresenter constructor(
        getHistoryInteractor: HistoryInteractor,
        singleMode: Boolean,
        router: Router,
        navigationController: NewsNavigator,
        resolveNewsLinkInteractor: LinkResolver,
        getMenuInteractor: MenuUseCase) :
        AbstractListPresenter<ListFragmentView>(singleMode, router, navigationController, { o, l -> getHistoryInteractor.load(o, l) }, resolveNewsLinkInteractor, getMenuInteractor) {

    override fun showNewsDetail(id: Long, position: Int, list: List<Long>) {
        navigationController.navigateToSearch(router, NewsNavigator.ListRequest(
                offset = position, initialList = list, timestamp = id
        ))
    }

    // Overridden with an empty body, so close does nothing for this screen.
    override fun close() {
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Each loaded page opens its first item's news at position 0.
        pagedLoader.onPageLoaded = { viewState.showNewsById(it[0].id, 0) }
        AnalyticsTrackers.trackParams(NewsScreenArgs(
                contentType = ContentType.NEWS,
                contentName = AnalyticsScreen.HISTORY,
                rubric = ""))
    }
}
