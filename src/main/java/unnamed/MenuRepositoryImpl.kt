/*
 * Serves the rubric menu and the hot news line with MenuStorage as the source of every emitted
 * value: fetched menus and socket pushes are saved first and then read back. Neither method sets a
 * scheduler, so callers choose the threads.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import ru.fenroria.news.lib.core.websocket.HotNewsSocketService
import ru.fenroria.news.lib.news.data.storage.MenuStorage

class MenuRepositoryImpl(
    private val menuStorage: MenuStorage,
    private val newsProvider: NewsProvider,
    private val networkManager: NetworkManager,
    private val preferencesFacade: PreferencesFacade,
    private val socketService: HotNewsSocketService
) : MenuRepository {

    /**
     * A failed load keeps the stored menu, which is then returned as it is.
     */
    override fun getMenu(force: Boolean): Single<MenuData> {
        // The read is deferred until subscription and runs on the subscriber's scheduler. A
        // failure of this first read is not covered by the onErrorReturn below.
        return Single.fromCallable { menuStorage.loadMenu() }
            .flatMap { stored ->
                if (networkManager.isOnline() && (force || stored.rubrics.isEmpty())) {
                    newsProvider.getMenu()
                        .map { menu ->
                            menuStorage.saveMenu(menu)
                            menuStorage.loadMenu()
                        }
                        .onErrorReturn { stored }
                } else {
                    // This branch runs when offline, or when rubrics are stored and force is
                    // false. For example, with force false and five stored rubrics, those five are
                    // returned with no network call.
                    Single.just(stored)
                }
            }
    }

    /**
     * Hot news pushed through the socket is stored, and the stored line is what is emitted.
     */
    override fun observeMenuState(): Observable<LinkBlock> {
        val pushed = socketService.observeHotNews()
            .filter { it.text != null }
            .doOnNext {
                menuStorage.saveHotNews(LinkBlock(it.type.orEmpty(), it.text.orEmpty(), it.url.orEmpty(), it.absoluteUrl.orEmpty()))
            }
            .onErrorResumeNext(io.reactivex.Flowable.empty())
            .ignoreElements()
        return menuStorage.observeHotNews().toObservable()
            .mergeWith(pushed)
    }
}
