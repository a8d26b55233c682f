package unnamed

import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractPagerFragment.FragmentParams
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsPagerFragment.NewsPagerParams

/**
 * The phone news navigator: a news list's record (topic) opens the article pager over the list's
 * ids at the tapped position, a linked record (timestamp, as the tablet's navigator reads it)
 * alone. The menu's favourites (back) and history (settings) buttons open their lists alone, whose
 * records (article, search) open the favourites and history pagers; the other screens are the
 * tablet's.
 */
class NewsNavigatorImpl1 : NewsNavigator by NewsNavigatorImpl() {

    override fun navigateBack(router: Router) = router.navigateTo(NewsScreens.favoriteList())

    override fun navigateToSettings(router: Router) = router.navigateTo(NewsScreens.historyList())

    override fun navigateToArticle(router: Router, request: NewsNavigator.ListRequest) =
        router.navigateTo(NewsScreens.favoritePager(FragmentParams(request.offset, request.initialList)))

    override fun navigateToTopic(router: Router, request: NewsNavigator.ListRequest) = openPager(router, request)

    override fun navigateToSearch(router: Router, request: NewsNavigator.ListRequest) =
        router.navigateTo(NewsScreens.historyPager(FragmentParams(request.offset, request.initialList)))

    private fun openPager(router: Router, request: NewsNavigator.ListRequest) {
        router.navigateTo(
            FragmentFactory.newsPager(
                NewsPagerParams(request.offset, request.initialList.ifEmpty { listOfNotNull(request.timestamp.takeIf { it != 0L }) }, request.rubric,
                    request.theme, request.tag, request.format, request.offset)
            )
        )
    }
}
