/*
 * Dependency factory methods that build the configuration, preferences, font-size, link-resolution
 * and networking objects from the arguments they receive. Each call constructs a new object, so
 * the caller decides which instances are shared. The dependencies chain together. The
 * Retrofit-created ConfigurationApi feeds ConfigurationMapper. That mapper, with the two storages,
 * RequestCache and NetworkManager, feeds ConfigRepository. That repository backs ConfigLoader and
 * ConfigLinkInteractor, which in turn back UrlRepository and LinkResolver.
 */
package unnamed

import android.content.SharedPreferences
import ru.fenroria.news.lib.config.data.storage.AppPreferences
import ru.fenroria.news.lib.config.data.storage.AppPreferencesImpl
import ru.fenroria.news.lib.config.data.storage.ConcurrentRequestCache
import ru.fenroria.news.lib.config.data.storage.RealmFileManager
import ru.fenroria.news.lib.config.data.storage.RealmWrapper
import ru.fenroria.news.lib.config.data.storage.RequestCache
import ru.fenroria.news.lib.config.data.storage.SettingsStorage
import ru.fenroria.news.lib.config.data.storage.SettingsStorageImpl
import ru.fenroria.news.lib.core.AppConfig
import ru.fenroria.news.lib.core.Timer
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppModule2 {
    fun provideConfigApi(callAdapterFactory: RxJava2CallAdapterFactory, converterFactory: GsonConverterFactory, okHttpClient: OkHttpClient): ConfigurationApi {

        // The converter and call-adapter factories come from the caller, so ConfigurationApi's
        // return types must be ones the given RxJava2 adapter and Gson converter can handle, and
        // every request goes through the supplied OkHttpClient.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://api.example")
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .client(okHttpClient)
            .build()
        // retrofit.create returns a dynamic proxy for the interface, and relative endpoint paths
        // declared there resolve against the base URL set above.
        return retrofit.create(ConfigurationApi::class.java)
    }

    /**
     * Wraps the given ConfigStore in a RealmFileManager and hands it out under the Timer type.
     */
    fun provideStorageCore(realmWrapper: ConfigStore): Timer {
        return RealmFileManager(realmWrapper)
    }

    fun provideFontConfig(
        preferencesStorage: AppPreferences,
        configurationStorage: SettingsStorage,
        fontController: CurrencyChartView
    ): SettingsStore2 = SettingsStoreImpl(
        preferencesStorage, configurationStorage, fontController)

    fun provideConfigProvider(configApiService: ConfigurationApi): CommentSource = ConfigurationMapper(
        configApiService)

    fun provideConfigRepository(
        configurationStorage: SettingsStorage,
        requestStorage: RequestCache,
        preferencesStorage: AppPreferences,
        configProvider: CommentSource,
        networkManager: NetworkManager
    ): ConfigRepository2 = ConfigRepository(
        configurationStorage,
        requestStorage,
        preferencesStorage,
        configProvider,
        networkManager
    )

    /**
     * SettingsStorageImpl and AppPreferencesImpl both read the SharedPreferences and AppConfig
     * passed in, so the caller should pass the same instances to both if they are to agree.
     */
    fun provideConfigurationStorage(
        sharedPrefs: SharedPreferences,
        realmWrapper: ConfigStore,
        appConfigContainer: AppConfig
    ): SettingsStorage = SettingsStorageImpl(sharedPrefs, realmWrapper, appConfigContainer)

    fun provideFontController(
        eventBus: StateHolder,
        preferencesStorage: AppPreferences
    ): CurrencyChartView = FontSizeManager(eventBus, preferencesStorage)


    fun provideConfigInteractor(configRepository: ConfigRepository2): ConfigLoader = ConfigLoader(configRepository)

    fun provideLinkResolver(): LinkResolver2 = RegexLinkResolver()

    fun providePreferencesStorage(sharedPrefs: SharedPreferences, appConfigContainer: AppConfig): AppPreferences =
        AppPreferencesImpl(sharedPrefs, appConfigContainer)

    /**
     * These no-argument providers create a fresh instance on each call, so a shared RealmWrapper
     * or ConcurrentRequestCache must be cached by the caller.
     */
    fun provideRealmWrapper(): ConfigStore = RealmWrapper()

    fun provideConfigController(configInteractor: ConfigLoader): ConfigApi = UrlRepository(configInteractor)

    fun provideRequestStorage(): RequestCache = ConcurrentRequestCache()

    fun provideLinkFacadeImpl(configRepository: ConfigRepository2, linkResolver: LinkResolver2): ConfigLinkInteractor =
        ConfigLinkInteractor(configRepository, linkResolver)

    /**
     * Both schedulers have the same type and go positionally into LinkResolver, so swapping the
     * arguments compiles but moves work onto the wrong thread.
     */
    fun provideLinkNavigator(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        linkFacade: CommentsRepository
    ): LinkResolver = LinkResolver(
        jobScheduler,
        uiScheduler,
        linkFacade
    )

    /**
     * Returns its argument unchanged, typed as CommentsRepository, so the interactor can be passed
     * to provideLinkNavigator through that interface.
     */
    fun provideLinkFacade(linkFacadeImpl: ConfigLinkInteractor): CommentsRepository {
        return linkFacadeImpl
    }
}
