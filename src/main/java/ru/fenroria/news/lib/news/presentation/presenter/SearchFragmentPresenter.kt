/*
 * Turns a stream of typed queries into news-list refreshes. bindQueryObservable debounces input
 * and drops empty or repeated queries. It then writes the query into the shared params that the
 * loader reads and refreshes the loader. First attach is overridden so that it only reports the
 * first item of a non-empty page, and reload does nothing. disposeSearch stops the query
 * subscription.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import unnamed.AnalyticsTrackers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import unnamed.Item
import unnamed.ListCallback
import unnamed.LinkResolver
import unnamed.MenuUseCase
import unnamed.NetworkManager
import unnamed.NewsListInteractor
import unnamed.NewsListParameter
import unnamed.NewsNavigator
import io.reactivex.Observable
import unnamed.Router
import java.util.concurrent.TimeUnit

@InjectViewState
class SearchFragmentPresenter(
    compact: Boolean,
    getNewsListInteractor: NewsListInteractor,
    networkManager: NetworkManager,
    params: NewsListParameter,
    navigationController: NewsNavigator,
    router: Router,
    resolveNewsLinkInteractor: LinkResolver,
    getMenuInteractor: MenuUseCase,
    adsHandler: ListCallback<Item>
) : NewsListFragmentPresenter(
    compact, getNewsListInteractor, networkManager, params,
    adsHandler, navigationController, router, resolveNewsLinkInteractor, getMenuInteractor
) {
    private var searchSubscription: Disposable? = null

    /**
     * Does not call super, so the parent's offline-state callback and screen tracking are skipped.
     */
    override fun onFirstViewAttach() {
        pagedLoader.onPageLoaded = {
            if (it.isNotEmpty()) {
                viewState.onFirstNewsLoaded(it[0].id, params.title)
            }
        }
    }

    override fun reload() {
    }

    fun bindQueryObservable(queryObservable: Observable<String>) {
        // For example, typing "news" and pausing 300 ms emits once. Sending the same query again
        // is filtered out because it already equals params.query.
        searchSubscription = queryObservable.debounce(300, TimeUnit.MILLISECONDS)
            .filter { it.length > 0 && it != params.query }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { query: String ->
                params.query = query
                pagedLoader.refresh()
                AnalyticsTrackers.trackQuery(query, pagedLoader.pageIndex)
            }
    }

    fun disposeSearch() {
        searchSubscription?.dispose()
        searchSubscription = null
    }
}
