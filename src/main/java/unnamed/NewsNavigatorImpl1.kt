package unnamed

import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsPagerFragment.NewsPagerParams

/**
 * The phone news navigator: an article tapped in a list (by id, topic or search) opens the
 * article pager over the list's ids at the tapped position, a linked record (timestamp, as the
 * tablet's navigator reads it) alone; the other screens are the tablet's.
 */
class NewsNavigatorImpl1 : NewsNavigator by NewsNavigatorImpl() {

    override fun navigateToArticle(router: Router, request: NewsNavigator.ListRequest) = openPager(router, request)

    override fun navigateToTopic(router: Router, request: NewsNavigator.ListRequest) = openPager(router, request)

    override fun navigateToSearch(router: Router, request: NewsNavigator.ListRequest) = openPager(router, request)

    private fun openPager(router: Router, request: NewsNavigator.ListRequest) {
        router.navigateTo(
            FragmentFactory.newsPager(
                NewsPagerParams(request.offset, request.initialList.ifEmpty { listOfNotNull(request.timestamp.takeIf { it != 0L }) }, request.rubric,
                    request.theme, request.tag, request.format, request.offset)
            )
        )
    }
}
