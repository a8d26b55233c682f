package ru.fenroria.news.lib.core

import android.app.Application
import ru.fenroria.news.lib.core.ads.AdsStorage
import ru.fenroria.news.lib.core.AppComponent
import unnamed.AppModule
import unnamed.DaggerAppComponent
import unnamed.Item
import unnamed.NetworkModule
import unnamed.SchedulersProvider

abstract class CoreApp : Application() {

    abstract val preferences: Preferences
    abstract val timer: Lifecycle
    abstract val packageName2: String
    abstract val versionCode: Int
    abstract val appVersion: String
    abstract val appName: String
    abstract val appConfig: AppConfig
    abstract val adsStorage: AdsStorage
    abstract val userAgent: String

    abstract val item1: Item
    abstract val item2: Item
    abstract val item3: Item
    abstract val item4: Item
    abstract val item5: Item
    abstract val item6: Item
    abstract val item7: Item
    abstract val item8: Item

    /**
     * Starts true in every process and is held only in memory; only setFirstRun changes it.
     */
    private var isFirstRun: Boolean = true

    /**
     * Built on first access, so the abstract appConfig is read only after the subclass is fully
     * initialised, not during Application construction.
     */
    val coreApplicationComponent: AppComponent by lazy {
        DaggerAppComponent.builder()
                .appModule(AppModule(this, appConfig))
                .schedulersProvider(SchedulersProvider())
                .networkModule(NetworkModule(appConfig, applicationContext))
                .build()
    }

    fun setFirstRun(firstRun: Boolean) {
        this.isFirstRun = firstRun
    }

    fun isFirstRun(): Boolean {
        return isFirstRun
    }
}
