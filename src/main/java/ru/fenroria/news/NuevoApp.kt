/*
 * Application class that builds the app's dependency graph and starts its SDKs. Each component is
 * a lazy property, built on first read from the core component, the network component and, for
 * some, the advertisement and analytics components, so reading one property can build several
 * others. In the main process only, onCreate sets up OneSignal, Firebase, the database handler,
 * attributions, remote config, theme and startup services, the favourites migration and mobile
 * ads. AppMetrica is set up in every process. The class also supplies the WorkManager
 * configuration and a Coil image loader.
 */
package ru.fenroria.news

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.onesignal.OneSignal
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.mobile.ads.common.MobileAds
import io.realm.Realm
import java.util.concurrent.TimeUnit
import ru.fenroria.news.lib.core.AppComponent
import ru.fenroria.news.lib.core.AppConfig
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.Lifecycle
import ru.fenroria.news.lib.core.Preferences
import ru.fenroria.news.lib.news.data.migration.NgsMigrationWorker
import unnamed.AdAttributions
import unnamed.AdPlacesConfig
import unnamed.AnalyticsComponent
import unnamed.AnalyticsComponentBuilderFactory
import unnamed.AppComponent7
import unnamed.AuthComponent
import unnamed.AuthComponentBuilderFactory
import unnamed.BottomBarComponent
import unnamed.BottomBarComponentBuilderFactory
import unnamed.ContentComponent
import unnamed.ContentComponentBuilderFactory
import unnamed.FeatureComponent
import unnamed.NetworkComponent
import unnamed.NetworkComponentBuilderFactory
import unnamed.NewsComponent
import unnamed.NewsComponentBuilderFactory
import unnamed.NotificationOpenHandler
import unnamed.OkHttpConfigs
import coil.ImageLoader
import unnamed.ProfileComponent
import unnamed.ProfileComponentBuilderFactory
import unnamed.ResultProvider
import unnamed.RxErrorHandler
import unnamed.SupportComponent
import unnamed.SupportComponentBuilderFactory
import unnamed.WeatherComponent
import unnamed.WeatherComponentBuilderFactory

class NuevoApp : CoreApp(), ResultProvider, Configuration.Provider {

    /**
     * Backed by startupHelper, an AdPlacesConfig built on first read.
     */
    override val adsStorage: AppComponent
        get() = startupHelper
    override val appName: String
        get() = applicationContext.getString(R.string.app_name)
    /**
     * appVersion returns the application id and packageName2 returns the version name, and both
     * stay as they stand; like versionCode, they are constants.
     */
    override val appVersion: String
        get() = "ru.fenroria.news.ngs42"
    override val versionCode: Int
        get() = 3200015
    override val packageName2: String
        get() = "3.22.2"
    override val userAgent: String
        get() = appConfig.userAgent

    /**
     * Fully qualified because the imported name AppConfig refers to the interface in lib.core; it
     * is built on first read, for example by userAgent.
     */
    override val appConfig: AppConfig by lazy { ru.fenroria.news.AppConfig() }
    override val appComponent by lazy {
        WeatherComponentBuilderFactory.builder()
            .core(coreApplicationComponent)
            .network(networkComponent)
            .build().let {
                WeatherComponent.createComponent(it, this)
            }
    }

    /**
     * Needs the advertisement and analytics components, so its first read builds those as well,
     * and each of them builds the network component.
     */
    override val trackingComponent by lazy {
        NewsComponentBuilderFactory.builder()
            .core(coreApplicationComponent)
            .network(networkComponent)
            .advertisement(advertisementComponent)
            .analytics(analyticsComponent)
            .build().let {
                NewsComponent.create(it, this)
            }
    }

    override val settingsComponent by lazy {
        ProfileComponentBuilderFactory.builder()
            .core(coreApplicationComponent)
            .network(networkComponent)
            .appComponent(appComponent)
            .advertisement(advertisementComponent)
            .analytics(analyticsComponent)
            .build().let {
                ProfileComponent.createComponent(it)
            }
    }

    override val contentComponent by lazy {
        ContentComponentBuilderFactory.builder()
            .core(coreApplicationComponent)
            .network(networkComponent)
            .build().let {
                ContentComponent.factory.create(it)
            }
    }

    /**
     * Private; getNavigation() exposes it as a FeatureComponent, and timer reads it on every
     * access.
     */
    private val navigationComponent by lazy {
        BottomBarComponentBuilderFactory.builder()
            .core(coreApplicationComponent)
            .network(networkComponent)
            .build().let {
                BottomBarComponent.create(it)
            }
    }

    fun getNavigation(): FeatureComponent = navigationComponent

    /**
     * Built from the core component alone; every other component here takes it, so whichever of
     * them is read first triggers its creation.
     */
    override val networkComponent by lazy {
        NetworkComponentBuilderFactory.builder()
            .core(coreApplicationComponent)
            .build().let {
                AppComponent7.builder2().appModule(it).build()
            }
    }

    override val advertisementComponent by lazy {
        AuthComponentBuilderFactory.builder()
            .core(coreApplicationComponent)
            .network(networkComponent)
            .build().let {
                // timer reads navigationComponent, so building this component also builds the
                // bottom-bar component.
                AuthComponent.createComponent(it, timer)
            }
    }

    override val storageComponent by lazy {
        SupportComponentBuilderFactory.builder()
            .core(coreApplicationComponent)
            .network(networkComponent)
            .advertisement(advertisementComponent)
            .build().let {
                SupportComponent.createComponent(it)
            }
    }
    override val analyticsComponent by lazy {
        AnalyticsComponentBuilderFactory.builder()
            .core(coreApplicationComponent)
            .network(networkComponent)
            .advertisement(advertisementComponent)
            .build().let {
                AnalyticsComponent.factory.create(it)
            }
    }

    /**
     * Not cached: each read goes back to navigationComponent.timer.
     */
    override val timer: Preferences
        get() = navigationComponent.timer

    private val startupHelper by lazy {
        AdPlacesConfig(this)
    }
    /**
     * Set only by initDbHandler, which runs only in the main process; reading preferences before
     * that, or in another process, throws UninitializedPropertyAccessException.
     */
    private lateinit var dbHandler: Lifecycle
    override val preferences get() = dbHandler

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        if (isMainProcess) {
            initOneSignal()
            initFirebase()
            initDbHandler()
            AdAttributions.init(this)
            initRemoteConfig()
            RxErrorHandler.setErrorHandler { }
            initAppServices()
            startMigration()
            initMobileAds()
        }
        // Outside the check, so every process of the app runs it.
        initYandexMetrica()
    }

    private fun initMobileAds() {
        MobileAds.initialize(this) { }
    }

    private fun initYandexMetrica() {
        // When appConfig.versionCode is 478 or 42, all setup below is skipped, including the debug
        // error indicator call.
        if (appConfig.versionCode == 478 || appConfig.versionCode == 42) {
            return
        }
        // Creating an extended library configuration.
        val config = YandexMetricaConfig.newConfigBuilder(appConfig.deviceId).build()
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(applicationContext, config)
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this)

        MobileAds.enableDebugErrorIndicator(false)
    }

    /**
     * WorkManager starts on its first use with this configuration (the widgets' and the migration's
     * work); it runs work in the main process, the one named as the package (isMainProcess).
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().setDefaultProcessName(packageName).build()

    /**
     * The favourites that the older NGS app left in its database (NgsMigrationWorker) come over as
     * one unique work, each start until the migration is finished.
     */
    private fun startMigration() {
        // The flag is read with a default of false, so an install without it enqueues the work;
        // once key_is_migrated is true, nothing is scheduled.
        if (coreApplicationComponent.getSharedPreferences().getBoolean("key_is_migrated", false)) return
        // KEEP leaves an already queued or running "migration" work in place and drops the new
        // request, so starts before it finishes add no copies.
        WorkManager.getInstance(this).enqueueUniqueWork("migration", ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<NgsMigrationWorker>().setInputData(workDataOf("region_id" to appConfig.regionId())).build())
    }

    private fun initAppServices() {
        coreApplicationComponent.getSettingsEntity().applyDefaultTheme(this)
        coreApplicationComponent.startupServices.start(this)
    }

    /**
     * True when the process name equals the package name. False when the names differ or no
     * running process has this pid. True when the lookup throws, for example when
     * runningAppProcesses is null and the loop hits a NullPointerException.
     */
    private val isMainProcess: Boolean
        get() {
            try {
                val packageName = packageName
                val processName = currentProcessName
                return packageName == processName
            } catch (e: Exception) {
                return true
            }
        }

    val currentProcessName: String?
        get() {
            // Scans this app's running processes for the entry with the current pid and returns
            // its name, or null if none matches.
            val pid = Process.myPid()
            val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            for (processInfo in manager.runningAppProcesses) {
                if (processInfo.pid == pid) {
                    return processInfo.processName
                }
            }
            return null
        }

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
    }

    private fun initDbHandler() {
        Realm.init(applicationContext)
        // Reading each listed property builds its component if needed, so this step forces the
        // advertisement, analytics, network, tracking, settings, app and content components into
        // existence.
        dbHandler = CacheManager(listOf(advertisementComponent.cacheCleaner,
                                        analyticsComponent.imageCleaner,
                                        networkComponent.getCore(),
                                        trackingComponent.getCoreComponent(),
                                        settingsComponent.getCoreComponent(),
                                        appComponent.core,
                                        contentComponent.databaseCleaner))
        // When isActive is true, onStart and then onStop are called back to back, once, during
        // startup.
        if (dbHandler.isActive) {
            dbHandler.onStart()
            dbHandler.onStop()
        }
    }

    private fun initRemoteConfig() {
        val remoteConfigDefaults = DefaultsXmlParser.getDefaultsFromXml(this, R.xml.remote_config_defaults_ngs)
        val remoteConfigDefaultsAdvertisement = DefaultsXmlParser.getDefaultsFromXml(this, R.xml.remote_config_defaults_ad)
        // Map plus: when a key is in both XML files, the value from remote_config_defaults_ad
        // wins.
        val defaults = remoteConfigDefaults + remoteConfigDefaultsAdvertisement
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
        // In debug mode every fetch goes to the server; otherwise a fetched config is reused for 6
        // hours, that is 21,600 seconds.
        if (networkComponent.getUserApi().isDebugMode()) {
            configSettings.setMinimumFetchIntervalInSeconds(0)
        } else {
            configSettings.setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(6))
        }
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings.build())
        firebaseRemoteConfig.setDefaultsAsync(defaults)
        // The completion listener is empty, so the fetch outcome is not checked here.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { }
    }

    private fun initOneSignal() {
        OneSignal.initWithContext(this)
        OneSignal.setAppId(appConfig.apiKey)
        OneSignal.setNotificationOpenedHandler(NotificationOpenHandler(applicationContext, packageName))
        // timer is navigationComponent.timer, so this call also builds the bottom-bar and network
        // components if they are not built yet.
        timer.clear()
        OneSignal.setLocationShared(false)
    }

    /**
     * Coil calls the okHttpClient lambda when it first needs a client; newBuilder().build() gives
     * a client that shares the connection pool and dispatcher of OkHttpConfigs.httpClient().
     */
    override fun provideResult(): ImageLoader {
        return ImageLoader.Builder(this)
            .okHttpClient {
                OkHttpConfigs.httpClient()
                    .newBuilder()
                    .build()
            }
            .build()
    }

}
