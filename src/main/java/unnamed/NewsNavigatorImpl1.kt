package unnamed

import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsPagerFragment.NewsPagerParams

/**
 * The phone news navigator (LayoutProviderFactory gives tablets NewsNavigatorImpl): phones have
 * no article pane beside the list, so an article opens in the article pager over the list's ids,
 * at the tapped one, and search opens the search screen. The other screens are the tablet's.
 */
class NewsNavigatorImpl1(private val base: NewsNavigator = NewsNavigatorImpl()) : NewsNavigator by base {

    override fun navigateToArticle(router: Router, request: NewsNavigator.ListRequest) {
        router.navigateTo(
            NewsScreens.newsPager(
                NewsPagerParams(request.offset, request.initialList, request.rubric, request.theme,
                    request.tag, request.format, request.offset)
            )
        )
    }

    override fun navigateToSearch(router: Router, request: NewsNavigator.ListRequest) {
        router.navigateTo(NewsScreens.search())
    }
}
