/*
 * Presents a paged news list. The base list presenter gets a loader lambda that asks the
 * interactor for one page of news by the shared params, offset and limit. On first view attach it
 * sets the first-page callback, which refreshes the offline state and reports the first item's id
 * and the title, and then it tracks the screen. Opening an item builds a navigator list request
 * from the same params, so the detail screen keeps the list's filters.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.news.presentation.view.NewsListFragmentView
import unnamed.AnalyticsCategory
import unnamed.AnalyticsScreen
import unnamed.AnalyticsTrackers
import unnamed.Item
import unnamed.ListCallback
import unnamed.LinkResolver
import unnamed.MenuUseCase
import unnamed.NetworkManager
import unnamed.NewsListInteractor
import unnamed.NewsListParameter
import unnamed.NewsNavigator
import unnamed.NewsScreenArgs
import unnamed.Router

@InjectViewState
open class NewsListFragmentPresenter(
    private val compact: Boolean,
    private val getNewsListInteractor: NewsListInteractor,
    private val networkManager: NetworkManager,
    protected val params: NewsListParameter,
    adsHandler: ListCallback<Item>,
    navigationController: NewsNavigator,
    router: Router,
    resolveNewsLinkInteractor: LinkResolver,
    getMenuInteractor: MenuUseCase
) : AbstractListPresenter<NewsListFragmentView>(
    compact,
    router,
    navigationController,
    { offset, limit -> getNewsListInteractor.getNewsList(params, offset, limit) },
    resolveNewsLinkInteractor,
    getMenuInteractor,
    adsHandler
) {

    // newsId goes into the request's timestamp field, while offset and newsIdList carry the tapped
    // position and the ids already loaded.
    override fun showNewsDetail(newsId: Long, offset: Int, newsIdList: List<Long>) {
        navigationController.navigateToTopic(
            router, NewsNavigator.ListRequest(
                offset = offset, initialList = newsIdList,
                rubric = params.rubric,
                tag = params.tag,
                theme = params.theme,
                query = params.query,
                title = params.title,
                timestamp = newsId, format = params.format
            )
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Assigning after super replaces any earlier callback. Offline state is refreshed on each
        // first-page load, not only at attach.
        pagedLoader.onFirstPageLoaded = {
            refreshOfflineState()
            viewState.onFirstNewsLoaded(it[0].id, params.title)
        }
        // pageIndex is read once, at attach time, not when later pages load.
        AnalyticsTrackers.trackParams(
            NewsScreenArgs(
                AnalyticsCategory.NEWS,
                AnalyticsScreen.LIST, params.rubric, theme = params.tag, index = pagedLoader.pageIndex
            )
        )
    }

    // Picks the compact or full offline view by the compact flag. Either one gets true when no
    // network is available.
    private fun refreshOfflineState() {
        if (compact) {
            viewState.showCompactOfflineState(!networkManager.isNetworkAvailable())
        } else {
            viewState.showOfflineState(!networkManager.isNetworkAvailable())
        }
    }
}
