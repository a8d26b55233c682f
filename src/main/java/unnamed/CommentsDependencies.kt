package unnamed

import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.fenroria.news.lib.core.entity.ScrollController
import ru.fenroria.news.lib.core.websocket.CommentSocketService

/**
 * What the comments component (AnalyticsComponent) takes from the core graph, the network
 * (config) component and the auth component: what CommentsModule and the comment screens need.
 */
interface CommentsDependencies {
    fun rxJavaCallAdapterFactory(): RxJava2CallAdapterFactory
    fun converterFactory(): GsonConverterFactory
    fun okHttpClient(): OkHttpClient
    fun jobScheduler(): Scheduler
    fun uiScheduler(): Scheduler
    fun networkManager(): NetworkManager
    fun configApi(): ConfigApi
    fun settingsStore(): SettingsStore2
    fun commentSocketService(): CommentSocketService
    fun scrollController(): ScrollController
    fun authFacade(): AuthFacade
    fun authRepository(): AuthRepository2
    fun articleContent(): ArticleContent
}
