/*
 * Presents the favorites list on top of AbstractListPresenter, whose loader lambda forwards its
 * two arguments to getFavoriteInteractor.load. An item leaves the list in two ways. setFavorite
 * clears the flag through setFavoriteNewsInteractor and removes the item on success. An ItemState
 * event on eventBus with enabled false removes the item whose id equals the event's timestamp.
 * After each removal the list is redrawn, and then either the first remaining item is shown or the
 * loader is reset.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.news.presentation.view.ListFragmentView
import unnamed.AnalyticsScreen
import unnamed.AnalyticsTrackers
import unnamed.ContentType
import unnamed.Event
import unnamed.FavoriteInteractor
import unnamed.FavoriteUseCase
import unnamed.ItemState
import unnamed.LinkResolver
import unnamed.MenuUseCase
import unnamed.NewsNavigator
import unnamed.NewsScreenArgs
import unnamed.Router
import unnamed.SetFavoriteParams
import unnamed.StateHolder

@InjectViewState
class FavoriteFragmentPresenter constructor(
        private val eventBus: StateHolder,
        private val setFavoriteNewsInteractor: FavoriteUseCase,
        navigationController: NewsNavigator,
        getFavoriteInteractor: FavoriteInteractor,
        singleMode: Boolean,
        router: Router,
        resolveNewsLinkInteractor: LinkResolver,
        getMenuInteractor: MenuUseCase) :
        AbstractListPresenter<ListFragmentView>(singleMode,
                router,
                navigationController,
                { o, l -> getFavoriteInteractor.load(o, l) },
                resolveNewsLinkInteractor,
                getMenuInteractor) {


    override fun showLoading2() {
    }


    private fun removeItemById(id: Long) {
        // The range is fixed at the starting size, so the break after removeAt is needed;
        // continuing the loop would index past the shrunk list. An id with no match changes
        // nothing.
        for (i in 0 until pagedLoader.items.size) {
            if (pagedLoader.items[i].id == id) {
                pagedLoader.items.removeAt(i)
                showItems(pagedLoader.items)
                if (pagedLoader.items.size == 0)
                    pagedLoader.reset() else
                    viewState.showNewsById(pagedLoader.items[0].id, 0)

                break
            }
        }
    }

    private fun onEvent(event: Event) {
        if (event is ItemState) {
            when (event.enabled) {
                false -> removeItemById(event.timestamp)
                true -> {
                }
            }
        }
    }

    fun setFavorite(id: Long) {
        addToComposite(setFavoriteNewsInteractor
                .setFavorite(SetFavoriteParams(isFavorite = false, id = id))
                .subscribe({ removeItemById(id) }, { t -> onSetFavoriteError(t) }))
    }

    // Opens the article screen seeded with the given ids, starting at position.
    override fun showNewsDetail(id: Long, position: Int, list: List<Long>) {
        navigationController.navigateToArticle(router, NewsNavigator.ListRequest(
                offset = position, initialList = list, timestamp = id
        ))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addToComposite(eventBus.states.subscribe(
                { event -> onEvent(event) }, { t -> onEventError(t) }))

        // Each loaded page opens the news of its first item at position 0.
        pagedLoader.onPageLoaded = { viewState.showNewsById(it[0].id, 0) }
        AnalyticsTrackers.trackParams(NewsScreenArgs(
                contentType = ContentType.NEWS,
                contentName = AnalyticsScreen.FAVORITES,
                rubric = ""))
    }

    private fun onSetFavoriteError(t: Throwable) {}

    private fun onEventError(t: Throwable) {}

}
