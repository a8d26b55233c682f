/*
 * Exposes shared dependencies: RxJava call adapter and Gson converter factories, preferences, app
 * config, and separate schedulers for background work and UI updates.
 */
package unnamed

import android.content.SharedPreferences
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.fenroria.news.lib.core.AppConfig
import io.reactivex.Scheduler

interface AppComponent9 {
    fun rxCallAdapterFactory(): RxJava2CallAdapterFactory
    fun okHttpClient(): Config
    fun apiService(): GsonConverterFactory
    fun cacheManager(): NetworkManager
    fun networkMonitor(): StateHolder
    fun sharedPreferences(): SharedPreferences
    fun appConfig(): AppConfig
    fun ioScheduler(): Scheduler
    fun uiScheduler(): Scheduler
}
