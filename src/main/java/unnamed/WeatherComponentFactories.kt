/*
 * Supplies the factories that DaggerWeatherComponent uses to build the weather graph from
 * WeatherModule. The Provider classes hold the module and the Providers of their inputs. On each
 * get they pull every input and pass it to one module method, so a request such as NewsRepository
 * resolves through nested get calls down to the Retrofit and OkHttp providers. The singleton
 * objects instead take values that are already resolved and call the module once per create. None
 * of them keeps state beyond what it is given at construction, so any sharing of instances depends
 * on the providers passed in.
 */
package unnamed

import io.reactivex.Scheduler
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.fenroria.news.lib.core.Timer
import ru.fenroria.news.lib.weather.data.storage.WeatherPreferences
import ru.fenroria.news.lib.weather.data.storage.WeatherStorage
import ru.fenroria.news.lib.weather.data.storage.WidgetStorage

// The factories that DaggerWeatherComponent calls, in the pattern of the generated ones: the
// provider factories build their object from WeatherModule on each get (the component keeps them
// behind DoubleCheck), the others build it on each create. Weather* names where the app and news
// graphs' Java factories hold the plain name (ConfigStoreFactory, TimerFactory, RouterFactory).

internal class WeatherConfigStoreFactory(private val module: WeatherModule) : Provider<ConfigStore> {
    /**
     * Has no inputs, so a new ConfigStore comes from the module on each call; it heads the chains
     * that the WidgetStorage, WeatherStorage and Timer factories read through their realm
     * providers.
     */
    override fun get(): ConfigStore = module.createRealmWrapper()

    companion object {
        // @JvmStatic exposes create as a static method, so Java callers can build the factory
        // without going through the companion instance.
        @JvmStatic fun create(module: WeatherModule) = WeatherConfigStoreFactory(module)
    }
}

internal class WidgetStorageFactory(private val module: WeatherModule, private val realm: Provider<ConfigStore>) : Provider<WidgetStorage> {
    /**
     * realm.get() runs before the module call, so if building the ConfigStore throws,
     * createWidgetStorage is never reached.
     */
    override fun get(): WidgetStorage = module.createWidgetStorage(realm.get())

    companion object {
        @JvmStatic fun create(module: WeatherModule, realm: Provider<ConfigStore>) = WidgetStorageFactory(module, realm)
    }
}

internal class WeatherPreferencesFactory(private val module: WeatherModule, private val preferences: Provider<PreferencesFacade>) : Provider<WeatherPreferences> {
    /**
     * The PreferencesFacade comes from the provider on every call, so a fresh WeatherPreferences
     * is made each time unless the caller caches it.
     */
    override fun get(): WeatherPreferences = module.createPreferencesStorage(preferences.get())

    companion object {
        @JvmStatic fun create(module: WeatherModule, preferences: Provider<PreferencesFacade>) = WeatherPreferencesFactory(module, preferences)
    }
}

internal class WeatherStorageFacadeFactory(
    private val module: WeatherModule,
    private val preferences: Provider<WeatherPreferences>,
    private val realm: Provider<ConfigStore>
) : Provider<WeatherStorage> {
    /**
     * Kotlin evaluates arguments left to right, so the WeatherPreferences provider is asked before
     * the ConfigStore provider.
     */
    override fun get(): WeatherStorage = module.createWeatherStorage(preferences.get(), realm.get())

    companion object {
        @JvmStatic fun create(module: WeatherModule, preferences: Provider<WeatherPreferences>, realm: Provider<ConfigStore>) =
            WeatherStorageFacadeFactory(module, preferences, realm)
    }
}

internal class WeatherApiFactory(
    private val module: WeatherModule,
    private val callAdapter: Provider<RxJava2CallAdapterFactory>,
    private val converter: Provider<GsonConverterFactory>,
    private val client: Provider<OkHttpClient>
) : Provider<WeatherApi> {
    /**
     * The three inputs are fetched in the order the module method declares them: call adapter,
     * converter, then client.
     */
    override fun get(): WeatherApi = module.createWeatherApiService(callAdapter.get(), converter.get(), client.get())

    companion object {
        @JvmStatic fun create(
            module: WeatherModule, callAdapter: Provider<RxJava2CallAdapterFactory>,
            converter: Provider<GsonConverterFactory>, client: Provider<OkHttpClient>
        ) = WeatherApiFactory(module, callAdapter, converter, client)
    }
}

internal class NewsRepositoryFactory(private val module: WeatherModule, private val api: Provider<WeatherApi>) : Provider<NewsRepository> {
    /**
     * One get here runs WeatherApiFactory.get when the api provider is that factory, which in turn
     * asks its three providers, so a NewsRepository costs a whole chain of lookups unless
     * something along the way caches.
     */
    override fun get(): NewsRepository = module.createWeatherProvider(api.get())

    companion object {
        @JvmStatic fun create(module: WeatherModule, api: Provider<WeatherApi>) = NewsRepositoryFactory(module, api)
    }
}

internal class WeatherTimerFactory(
    private val module: WeatherModule,
    private val realm: Provider<ConfigStore>,
    private val storage: Provider<WeatherStorage>
) : Provider<Timer> {
    /**
     * If storage is a WeatherStorageFacadeFactory built on this same realm provider, one get asks
     * realm twice (once here and once inside storage), giving two ConfigStores unless that
     * provider caches.
     */
    override fun get(): Timer = module.createWeatherStorageFacade(realm.get(), storage.get())

    companion object {
        @JvmStatic fun create(module: WeatherModule, realm: Provider<ConfigStore>, storage: Provider<WeatherStorage>) =
            WeatherTimerFactory(module, realm, storage)
    }
}

internal class NewsListFactory(
    private val module: WeatherModule,
    private val preferences: Provider<WeatherPreferences>,
    private val facade: Provider<PreferencesFacade>,
    private val api: Provider<WeatherApi>
) : Provider<WidgetRepository> {
    /**
     * Needs both the weather-specific preferences and the raw PreferencesFacade, plus the API, all
     * fetched anew on each call.
     */
    override fun get(): WidgetRepository = module.createPreferencesWeatherStorage(preferences.get(), facade.get(), api.get())

    companion object {
        @JvmStatic fun create(
            module: WeatherModule, preferences: Provider<WeatherPreferences>,
            facade: Provider<PreferencesFacade>, api: Provider<WeatherApi>
        ) = NewsListFactory(module, preferences, facade, api)
    }
}

/**
 * From here on the factories are plain objects that take resolved values rather than Providers, so
 * each create makes a new instance straight from the module.
 */
internal object SaveWidgetCityInteractorFactory {
    @JvmStatic fun create(module: WeatherModule, repository: WeatherRepository) = module.createWeatherSearch(repository)
}

internal object WeatherLoaderFactory {
    /**
     * jobScheduler and uiScheduler share the type Scheduler, so the compiler cannot catch them
     * being swapped; the order here must match the module method's parameters.
     */
    @JvmStatic fun create(module: WeatherModule, jobScheduler: Scheduler, uiScheduler: Scheduler, repository: WeatherRepository, preferences: PreferencesFacade) =
        module.createWeatherSettingsLoader(jobScheduler, uiScheduler, repository, preferences)
}

internal object WidgetDataInteractorFactory {
    @JvmStatic fun create(module: WeatherModule, jobScheduler: Scheduler, uiScheduler: Scheduler, storage: WidgetStorage) =
        module.createWidgetStorageUseCase(jobScheduler, uiScheduler, storage)
}

internal object WeatherUpdateUseCaseFactory {
    @JvmStatic fun create(module: WeatherModule, jobScheduler: Scheduler, uiScheduler: Scheduler, repository: WeatherRepository) =
        module.createWidgetLoader(jobScheduler, uiScheduler, repository)
}

internal object CityWeatherLoaderFactory {
    @JvmStatic fun create(module: WeatherModule, jobScheduler: Scheduler, uiScheduler: Scheduler, repository: WeatherRepository) =
        module.createCityLoader(jobScheduler, uiScheduler, repository)
}

internal object DeleteCityUseCaseFactory {
    /**
     * Same shape as the neighbouring factories: two schedulers and a repository handed to a single
     * module method, with no caching.
     */
    @JvmStatic fun create(module: WeatherModule, jobScheduler: Scheduler, uiScheduler: Scheduler, repository: WeatherRepository) =
        module.createWidgetUpdater(jobScheduler, uiScheduler, repository)
}

internal object CitiesInteractorFactory {
    @JvmStatic fun create(module: WeatherModule, jobScheduler: Scheduler, uiScheduler: Scheduler, repository: WeatherRepository) =
        module.createWidgetInteractor(jobScheduler, uiScheduler, repository)
}

internal object WeatherSaveInteractorFactory {
    @JvmStatic fun create(module: WeatherModule, jobScheduler: Scheduler, uiScheduler: Scheduler, repository: WeatherRepository) =
        module.createWeatherWidgetPresenter(jobScheduler, uiScheduler, repository)
}

internal object WidgetLoaderFactory {
    /**
     * The only scheduler-based factory that needs both a repository and a WidgetStorage.
     */
    @JvmStatic fun create(module: WeatherModule, jobScheduler: Scheduler, uiScheduler: Scheduler, repository: WeatherRepository, storage: WidgetStorage) =
        module.createWidgetSettings(jobScheduler, uiScheduler, repository, storage)
}

internal object WidgetPreferencesInteractorFactory {
    @JvmStatic fun create(module: WeatherModule, jobScheduler: Scheduler, uiScheduler: Scheduler, storage: WidgetStorage) =
        module.createWidgetProvider(jobScheduler, uiScheduler, storage)
}

internal object WidgetConfigInteractorFactory {
    @JvmStatic fun create(module: WeatherModule, jobScheduler: Scheduler, uiScheduler: Scheduler, storage: WidgetStorage) =
        module.createWidgetConfigurator(jobScheduler, uiScheduler, storage)
}

internal object WeatherRouterFactory {
    /**
     * Takes nothing but the module, so the module alone decides whether callers share one Router.
     */
    @JvmStatic fun provideRouter(module: WeatherModule): Router = module.provideRouter()
}

internal object NavigatorHolderFactory {
    @JvmStatic fun provideNavigatorHolder(module: WeatherModule): NavigatorHolder = module.provideNavigatorHolder()
}

internal object FlowFactory {
    /**
     * Passes the tab containers to provideCicerone and returns its result typed as a Router.
     */
    @JvmStatic fun provideFlow(module: WeatherModule, containers: FeedContainerStore): Router = module.provideCicerone(containers)
}
