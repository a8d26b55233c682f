package unnamed

import android.content.SharedPreferences
import io.reactivex.Scheduler
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.fenroria.news.lib.core.entity.ScrollController

/**
 * What the auth component takes from the application: the schedulers, the HTTP stack (Data =
 * converter factory, Config = OkHttp client), the config driven request builder, the network
 * state, the preferences and the bottom bar's scroll controller.
 */
interface AuthDependencies {
    fun rxJavaCallAdapterFactory(): RxJava2CallAdapterFactory
    fun data(): Data
    fun config(): Config
    fun jobScheduler(): Scheduler
    fun uiScheduler(): Scheduler
    fun networkManager(): NetworkManager
    fun configApi(): ConfigApi
    fun preferences(): SharedPreferences
    fun settingsStore(): PreferencesFacade
    fun scrollController(): ScrollController
}
