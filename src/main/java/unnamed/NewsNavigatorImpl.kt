/*
 * Turns navigation requests into fragments from FragmentFactory and hands them to the given
 * Router, which is passed in per call rather than stored. List and topic screens use
 * ModularNewsParams copied from the request; article, search, settings and back use ModularParams.
 */
package unnamed

import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractModularFragment.ModularParams
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsModularFragment.ModularNewsParams

class NewsNavigatorImpl: NewsNavigator {

    override fun navigateToMain(router: Router) {
        router.navigateTo(FragmentFactory.createMain())
    }

    /**
     * Builds the list with freezeAlias false and the request's themeAlias; the fragment goes to
     * replaceTo when usePlaceholder is true, otherwise to navigateTo.
     */
    override fun navigateToList(router: Router, request: NewsNavigator.ArticleRequest, usePlaceholder: Boolean) {
        FragmentFactory.createModularNews(
            ModularNewsParams(request.title, request.rubric, request.theme,
                request.tag, request.format, request.query, freezeAlias = false,
                request.limit, themeAlias = request.themeAlias)
        )
            .let {
                if(usePlaceholder) router.replaceTo(it)
                else router.navigateTo(it)
            }
    }

    /**
     * The request's timestamp is passed as newsId, with details disabled.
     */
    override fun navigateToArticle(router: Router, request: NewsNavigator.ListRequest) {
        router.navigateTo(
            FragmentFactory.createModularFragment(
                ModularParams(detailsDisabled = true, newsId = request.timestamp)
            )
        )
    }

    override fun navigateToSettings(router: Router) {
        router.navigateTo(
            FragmentFactory.createModularListFragment(
                ModularParams()
            )
        )
    }

    /**
     * Uses the same fragment factory as navigateToSettings, but with details disabled and the
     * request timestamp as newsId instead of default params.
     */
    override fun navigateToSearch(router: Router, request: NewsNavigator.ListRequest) {
        router.navigateTo(FragmentFactory.createModularListFragment(
            ModularParams(detailsDisabled = true, newsId = request.timestamp))
        )
    }

    /**
     * Unlike navigateToList, freezeAlias is true here, and the timestamp and newsAlias are passed
     * positionally after limit.
     */
    override fun navigateToTopic(router: Router, request: NewsNavigator.ListRequest) {
        FragmentFactory.createModularNews(
            ModularNewsParams(request.title, request.rubric, request.theme,
            request.tag, request.format, request.query, freezeAlias = true,
                request.limit, request.timestamp,
                request.newsAlias)
        )
            .let(router::navigateTo)
    }

    /**
     * Goes through navigateTo with a fresh modular fragment built from default params.
     */
    override fun navigateBack(router: Router) {
        router.navigateTo(
            FragmentFactory.createModularFragment(
                ModularParams()
            )
        )
    }
}
