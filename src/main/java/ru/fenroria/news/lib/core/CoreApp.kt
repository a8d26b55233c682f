/*
 * An abstract Application that subclasses fill with configuration values and eight Item
 * components, and that exposes those components under further names and by type. The Dagger graph
 * is built lazily on first access from appConfig and the application context. The first-run flag
 * starts true in each process and changes only through setFirstRun.
 */
package ru.fenroria.news.lib.core

import android.app.Application
import unnamed.AppComponent6
import unnamed.AppModule
import unnamed.CoreComponent
import unnamed.DaggerAppComponent
import unnamed.Item
import unnamed.NetworkModule
import unnamed.SchedulersProvider

abstract class CoreApp : Application() {

    abstract val preferences: Lifecycle
    abstract val timer: Preferences
    abstract val packageName2: String
    abstract val versionCode: Int
    abstract val appVersion: String
    abstract val appName: String
    abstract val appConfig: AppConfig
    abstract val adsStorage: AppComponent
    abstract val userAgent: String

    abstract val appComponent: Item
    abstract val trackingComponent: Item
    abstract val settingsComponent: Item
    abstract val contentComponent: Item
    abstract val networkComponent: Item
    abstract val advertisementComponent: Item
    abstract val storageComponent: Item
    abstract val analyticsComponent: Item

    /**
     * The components under the names their readers use: weather, news, profile, the comments
     * component (which gives the answers count), support, and the first of them of a given type.
     */
    val weatherComponent: Item get() = appComponent
    val newsComponent: Item get() = trackingComponent
    val profileComponent: Item get() = settingsComponent
    /**
     * Throws ClassCastException when analyticsComponent is not a CoreComponent.
     */
    val coreComponent: CoreComponent get() = analyticsComponent as CoreComponent
    fun t(): Item = storageComponent
    fun provideComponent(): Item = analyticsComponent
    fun getComponent(): Item = trackingComponent
    fun getAppIdentifier(): String = appVersion
    /**
     * Checks the eight components in declaration order and returns the first that is a T, so if
     * appComponent and trackingComponent both match, appComponent is returned; with no match,
     * first throws NoSuchElementException.
     */
    inline fun <reified T> getImpl(): T = sequence {
        yield(appComponent); yield(trackingComponent); yield(settingsComponent); yield(contentComponent)
        yield(networkComponent); yield(advertisementComponent); yield(storageComponent); yield(analyticsComponent)
    }.first { it is T } as T

    private var isFirstRun: Boolean = true

    /**
     * Needs applicationContext, so the first access must come after the Application is attached;
     * later accesses reuse the same graph.
     */
    val coreApplicationComponent: AppComponent6 by lazy {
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
