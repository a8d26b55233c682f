/*
 * Presents a pager over news ids. The base pager gets the start position, the initial id list and
 * a loader that fetches pages by params and maps each item to its id.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore
import ru.fenroria.news.lib.news.presentation.view.NewsPagerView
import unnamed.NewsListInteractor
import unnamed.NewsListParameter
import unnamed.Router

@InjectViewState
open class NewsPagerFragmentPresenter(
    position: Int,
    initialList: List<Long>,
    getNewsListInteractor: NewsListInteractor,
    params: NewsListParameter,
    router: Router,
    interstitialAdStore: InterstitialAdStore
) : AbstractPagerPresenter<NewsPagerView>(
    position,
    router,
    initialList,
    { offset, limit ->
        getNewsListInteractor.getNewsList(params, offset, limit).map { list ->
            ArrayList<Long>().apply {
                for (i in list) {
                    add(i.id)
                }
            }
        }
    }
) {
    init {
        // An out-of-range position reports 0L, for example position 5 on a 3-item list.
        interstitialAdStore.onDetailsViewed(initialList.getOrNull(position) ?: 0L)
    }
}
