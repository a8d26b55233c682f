/*
 * Declares the app-wide dependencies that feature modules pull from one component. They cover the
 * Retrofit building blocks and OkHttp client, two schedulers, network and storage objects, shared
 * preferences, two socket services and the startup services. The interface only names getters, so
 * it does not say whether repeated calls return the same instance.
 */
package unnamed

import android.content.SharedPreferences
import ru.fenroria.news.lib.core.AppConfig
import ru.fenroria.news.lib.core.entity.ScrollController
import ru.fenroria.news.lib.core.entity.ThemePreferences
import ru.fenroria.news.lib.core.entity.ThumbnailLoader
import ru.fenroria.news.lib.core.websocket.CommentSocketService
import ru.fenroria.news.lib.core.websocket.HotNewsSocketService
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

interface AppComponent6 {

    fun getCallAdapterFactory(): RxJava2CallAdapterFactory

    fun getConverterFactory(): GsonConverterFactory

    /**
     * These three match the parameters of ExchangeModule.createExchangeApi.
     */
    fun getOkHttpClient(): OkHttpClient

    /**
     * Job and UI schedulers share type Scheduler; only the method name tells them apart.
     */
    fun getJobScheduler(): Scheduler

    fun getUiScheduler(): Scheduler

    /**
     * Feeds ExchangeModule.createExchangeRepositoryWithNetwork.
     */
    fun getNetworkManager(): NetworkManager

    fun getConfigStore(): StateHolder

    /**
     * ExchangeModule.getRouter reads the exchange router from this holder.
     */
    fun getCiceroneHolder(): FeedContainerStore

    fun getDatabase(): AppConfig

    /**
     * ExchangeModule.createFilterStorage builds the filter SettingsStore from these preferences.
     */
    fun getSharedPreferences(): SharedPreferences

    fun getUserEntity(): ScrollController

    fun getCommentSocketService(): CommentSocketService

    fun getAuthStore(): Analytics

    fun getNotificationStore(): RatingContract

    fun getSettingsEntity(): ThemePreferences

    fun getAppEntity(): ThumbnailLoader

    fun getRouterStore(): AppRateConfig

    fun getHotNewsSocketService(): HotNewsSocketService

    fun getWalletStore(): PermissionRequester

    /** What the app starts once in its main process. */
    val startupServices: StartupServices
}
