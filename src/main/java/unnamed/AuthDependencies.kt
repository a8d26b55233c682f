package unnamed

import android.content.SharedPreferences
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.fenroria.news.lib.core.entity.ScrollController

/**
 * What the auth component takes from the application: the schedulers, the HTTP stack, the config
 * driven request builder, the network state, the preferences and the bottom bar's scroll controller.
 */
interface AuthDependencies {
    fun jobScheduler(): Scheduler
    fun uiScheduler(): Scheduler
    fun callAdapterFactory(): RxJava2CallAdapterFactory
    fun converterFactory(): GsonConverterFactory
    fun okHttpClient(): OkHttpClient
    fun configApi(): ConfigApi
    fun networkManager(): NetworkManager
    fun sharedPreferences(): SharedPreferences
    fun preferencesFacade(): PreferencesFacade
    fun scrollController(): ScrollController
}
