package unnamed

import android.content.SharedPreferences
import ru.fenroria.news.lib.core.AppConfig
import ru.fenroria.news.lib.core.entity.ScrollController
import ru.fenroria.news.lib.core.entity.ThemePreferences
import ru.fenroria.news.lib.core.entity.ThumbnailLoader
import ru.fenroria.news.lib.core.websocket.CommentSocketService
import ru.fenroria.news.lib.core.websocket.HotNewsSocketService

/**
 * Callers bind against these exact return types, so changing one changes every consumer.
 */
internal interface AppComponent6 {

    fun getCallAdapterFactory(): retrofit2.adapter.rxjava2.g

    fun getConverterFactory(): d01

    fun getOkHttpClient(): vv0

    /**
     * Job and UI schedulers share type xe0; only the method name tells them apart.
     */
    fun getJobScheduler(): xe0

    fun getUiScheduler(): xe0

    fun getNetworkManager(): NetworkManager

    fun getConfigStore(): StateHolder

    fun getCiceroneHolder(): FeedContainerStore

    fun getDatabase(): AppConfig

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
}
