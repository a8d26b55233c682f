/*
 * Pager presenter for favorites. AbstractPagerPresenter receives the start position and the
 * initial id list, and its loader fetches favorite items through getFavoriteInteractor.load and
 * maps each page to ids.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.news.presentation.view.NewsPagerView
import unnamed.FavoriteInteractor
import unnamed.NewsDetails2
import unnamed.Router

@InjectViewState
open class FavoritePagerFragmentPresenter(position: Int,
                                          initialList: List<Long>,
                                          getFavoriteInteractor: FavoriteInteractor,
                                          router: Router) :
        AbstractPagerPresenter<NewsPagerView>(
                position,
                router,
                initialList,
                { o, l -> getFavoriteInteractor.load(o, l).map { toIds(it) } }) {
    companion object {
        /**
         * Keeps only the id of each NewsDetails2 and preserves list order.
         */
        private fun toIds(list: List<NewsDetails2>) = list.map { it.id }
    }
}
