/*
 * Pager presenter for history entries. AbstractPagerPresenter receives the start position and the
 * initial ids, and its loader fetches history items with getHistoryInteractor.load and maps each
 * page to ids.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.news.presentation.view.NewsPagerView
import unnamed.HistoryInteractor
import unnamed.NewsDetails2
import unnamed.Router

@InjectViewState
open class HistoryPagerFragmentPresenter(position: Int,
                                         initialList: List<Long>,
                                         getHistoryInteractor: HistoryInteractor,
                                         router: Router) :
        AbstractPagerPresenter<NewsPagerView>(
                position,
                router,
                initialList,
                { o, l -> getHistoryInteractor.load(o, l).map { toIds(it) } }) {
    companion object {
        /**
         * Maps each NewsDetails2 to its id and keeps list order.
         */
        private fun toIds(list: List<NewsDetails2>) = list.map { it.id }
    }
}
