/*
 * Exposes app-wide objects through one getter per dependency, so another component can obtain them
 * from this one. Each method only names a type; which instance it returns is decided by the
 * implementing class.
 */
package unnamed

import ru.fenroria.news.lib.comments.domain.entity.CommentsController
import ru.fenroria.news.lib.comments.domain.entity.CommentsPager
import ru.fenroria.news.lib.core.entity.ScrollController
import ru.fenroria.news.lib.core.entity.ThemePreferences
import io.reactivex.Scheduler
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Dependency accessors for other components. ioScheduler and mainScheduler share the type Scheduler, so
 * callers must choose by method name, not by type.
 */
interface AppComponent2 {

    /**
     * Retrofit call adapter factory that lets service methods return RxJava 2 types such as
     * Observable.
     */
    fun rxJavaCallAdapterFactory(): RxJava2CallAdapterFactory

    fun data(): Data

    fun config(): Config

    fun ioScheduler(): Scheduler

    fun mainScheduler(): Scheduler

    fun networkManager(): NetworkManager

    fun stateHolder(): StateHolder

    fun feedContainerStore(): FeedContainerStore

    fun configApi(): ConfigApi

    fun newsRepository(): NewsRepository

    fun commentsController(): CommentsController

    fun authFacade(): AuthFacade

    fun commentsPager(): CommentsPager

    fun authRepository(): AuthRepository

    fun settingsStore(): SettingsStore

    fun analytics(): Analytics

    fun linkResolver(): LinkResolver

    fun scrollController(): ScrollController

    fun themePreferences(): ThemePreferences

    fun widgetStorage(): WidgetStorage
}
