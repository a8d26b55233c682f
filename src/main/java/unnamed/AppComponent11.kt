/*
 * Lists the app-wide dependencies that a component exposes: schedulers, networking, config,
 * preferences, auth, comments, settings, rating, downloads and the hot-news socket service. Each
 * method returns one of these by type, so callers get the objects without building them.
 */
package unnamed

import android.content.SharedPreferences

import ru.fenroria.news.lib.comments.domain.entity.CommentsController
import ru.fenroria.news.lib.core.entity.ScrollController
import ru.fenroria.news.lib.core.websocket.HotNewsSocketService
import io.reactivex.Scheduler
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

interface AppComponent11 {
    fun rxJavaCallAdapterFactory(): RxJava2CallAdapterFactory
    fun data(): Data
    fun config(): Config
    /**
     * jobScheduler and uiScheduler both return Scheduler, so an implementation tells them apart
     * only by the method, not by the type.
     */
    fun jobScheduler(): Scheduler
    fun uiScheduler(): Scheduler
    fun networkManager(): NetworkManager
    fun stateHolder(): StateHolder
    fun feedContainerStore(): FeedContainerStore
    fun configApi(): ConfigApi
    fun preferences(): SharedPreferences
    fun commentsController(): CommentsController
    fun authFacade(): AuthFacade
    fun scrollController(): ScrollController
    fun settingsStore(): SettingsStore2
    fun articleContent(): ArticleContent
    fun linkResolver(): LinkResolver
    fun appRateController(): AppRateController
    fun commentsRepository(): CommentsRepository
    fun downloadRequester(): DownloadRequester
    fun appRateConfig(): AppRateConfig
    fun hotNewsSocketService(): HotNewsSocketService

}
