package unnamed

import android.content.SharedPreferences
import io.reactivex.Scheduler
import ru.fenroria.news.lib.core.entity.ScrollController
import ru.fenroria.news.lib.core.entity.ThumbnailLoader
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Accessors for the dependencies this component provides. There are two separate schedulers,
 * primary and secondary. The support component's dependencies (SupportComponent.createComponent).
 */
interface SupportDependencies {
    fun getRxAdapter(): RxJava2CallAdapterFactory
    fun getConfig(): Config
    fun getData(): Data
    fun getPrimaryScheduler(): Scheduler
    fun getSecondaryScheduler(): Scheduler
    fun getNetworkManager(): NetworkManager
    fun getConfigApi(): ConfigApi
    fun getSharedPreferences(): SharedPreferences
    fun getSettingsStore(): SettingsStore2
    fun getAuthFacade(): AuthFacade
    fun getAuthRepository(): AuthRepository2
    fun getArticleContent(): ArticleContent
    fun getScrollController(): ScrollController
    fun getThumbnailLoader(): ThumbnailLoader
    /** The tab containers; the feedback forms open in the profile tab, on its router. */
    fun getFeedContainerStore(): FeedContainerStore
}
