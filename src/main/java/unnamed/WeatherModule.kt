/*
 * Builds the weather feature's objects from dependencies that the caller passes in. The only state
 * is the router container and the Context, both held from construction. Every other method creates
 * a new instance on each call. Together the factories form a chain. A ConfigStore from
 * createRealmWrapper and the WeatherPreferences feed createWeatherStorage. A Retrofit
 * WeatherApiService feeds createWeatherProvider. Storage and provider feed
 * createWeatherRepository. The repository or a WidgetStorage then goes, with a job scheduler and a
 * UI scheduler, into the use-case factories.
 */
package unnamed

import android.content.Context
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.fenroria.news.lib.core.Timer
import ru.fenroria.news.lib.weather.data.storage.RealmWeatherStorage
import ru.fenroria.news.lib.weather.data.storage.RealmWidgetStorage
import ru.fenroria.news.lib.weather.data.storage.WeatherCacheManager
import ru.fenroria.news.lib.weather.data.storage.WeatherPreferences
import ru.fenroria.news.lib.weather.data.storage.WeatherPreferencesImpl
import ru.fenroria.news.lib.weather.data.storage.WeatherRealmProvider
import ru.fenroria.news.lib.weather.data.storage.WeatherStorage
import ru.fenroria.news.lib.weather.data.storage.WidgetStorage
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory

internal class WeatherModule(private val context: Context) {

    /**
     * Created once when the module is built, so repeated provideRouter and provideNavigatorHolder
     * calls return parts of this same container.
     */
    private val routerHolder = RouterContainer.createDefault()

    internal fun provideRouter(): Router = routerHolder.router

    internal fun provideNavigatorHolder(): NavigatorHolder = routerHolder.navigatorHolder

    /**
     * Returns the router of the store's weather container, not routerHolder's. The as cast throws
     * ClassCastException if that router is not a Router.
     */
    internal fun provideCicerone(ciceroneHolder: FeedContainerStore): Router = ciceroneHolder.getWeatherContainer().router as Router

    /**
     * Builds a WeatherCacheManager over the realm wrapper and weather storage and hands it back
     * typed as Timer.
     */
    internal fun createWeatherStorageFacade(realmWrapper: ConfigStore, weatherStorage: WeatherStorage): Timer = WeatherCacheManager(realmWrapper, weatherStorage)

    internal fun createPreferencesStorage(preferencesFacade: PreferencesFacade): WeatherPreferences = WeatherPreferencesImpl(preferencesFacade)

    /**
     * The returned storage depends on both preferences and the ConfigStore, so those factories
     * must produce their results first.
     */
    internal fun createWeatherStorage(prefsStorage: WeatherPreferences, realmWrapper: ConfigStore): WeatherStorage = RealmWeatherStorage(prefsStorage, realmWrapper)

    internal fun createWeatherProvider(weatherApiService: WeatherApiService): NewsRepository = RemoteWeatherProvider(weatherApiService)

    internal fun createRealmWrapper(): ConfigStore = WeatherRealmProvider()

    /**
     * Retrofit requires a base URL before build, and the converter and call adapter given here
     * decide how responses are parsed and wrapped. create returns a proxy implementing
     * WeatherApiService.
     */
    internal fun createWeatherApiService(callAdapterFactory: RxJava2CallAdapterFactory, converterFactory: GsonConverterFactory, okHttpClient: OkHttpClient): WeatherApiService =
            Retrofit.Builder()
                    .addCallAdapterFactory(callAdapterFactory)
                    .baseUrl("https://weather.example")
                    .addConverterFactory(converterFactory)
                    .client(okHttpClient)
                    .build()
                    .create(WeatherApiService::class.java)

    /**
     * Declared without internal, so it is public, unlike most factories here. The same
     * PreferencesFacade is also passed to createWeatherSettingsLoader and the widget repository
     * factory.
     */
    fun createWeatherRepository(weatherStorage: WeatherStorage,
                                         weatherProvider: NewsRepository,
                                         networkManager: NetworkManager,
                                         preferencesFacade: PreferencesFacade
    ): WeatherRepository = WeatherRepositoryImpl(weatherStorage,
            weatherProvider,
            networkManager,
            preferencesFacade)

    /**
     * Despite its name, this returns a WeatherSaveInteractor, as several factories below return
     * types that differ from their names.
     */
    internal fun createWeatherWidgetPresenter(jobScheduler: Scheduler,
                                              uiScheduler: Scheduler,
                                              weatherRepository: WeatherRepository
    ): WeatherSaveInteractor = WeatherSaveInteractor(jobScheduler, uiScheduler,
            weatherRepository)

    internal fun createWidgetStorage(realmWrapper: ConfigStore): WidgetStorage = RealmWidgetStorage(realmWrapper)

    fun createWeatherSearch(weatherRepository: WeatherRepository): WeatherSearchUseCase = WeatherSearchUseCase(weatherRepository)

    /**
     * Scheduler arguments always go in the order jobScheduler, then uiScheduler, matching the
     * constructors they feed.
     */
    internal fun createWidgetLoader(jobScheduler: Scheduler,
                                    uiScheduler: Scheduler,
                                    weatherRepository: WeatherRepository
    ): WeatherUpdateUseCase = WeatherUpdateUseCase(jobScheduler, uiScheduler, weatherRepository)

    internal fun createWidgetInteractor(jobScheduler: Scheduler,
                                        uiScheduler: Scheduler,
                                        weatherRepository: WeatherRepository
    ): CitySearchUseCase = CitySearchUseCase(jobScheduler, uiScheduler, weatherRepository)

    internal fun createWidgetUpdater(jobScheduler: Scheduler, uiScheduler: Scheduler, weatherRepository: WeatherRepository): DeleteCityUseCase =
            DeleteCityUseCase(jobScheduler,
                    uiScheduler,
                    weatherRepository)

    internal fun createWeatherSettingsLoader(jobScheduler: Scheduler,
                                             uiScheduler: Scheduler,
                                             weatherRepository: WeatherRepository,
                                             preferencesFacade: PreferencesFacade
    ): WeatherLoader = WeatherLoader(jobScheduler, uiScheduler, weatherRepository, preferencesFacade)

    /**
     * The widget factories take a WidgetStorage instead of the repository, apart from
     * createWidgetSettings, which takes both.
     */
    internal fun createWidgetProvider(jobScheduler: Scheduler, uiScheduler: Scheduler, widgetStorage: WidgetStorage): WidgetProviderUseCase =
            WidgetProviderUseCase(jobScheduler, uiScheduler, widgetStorage)

    internal fun createWidgetStorageUseCase(jobScheduler: Scheduler, uiScheduler: Scheduler, widgetStorage: WidgetStorage): WidgetStorageUseCase =
            WidgetStorageUseCase(jobScheduler, uiScheduler, widgetStorage)

    /**
     * CityWeatherLoader subscribes on jobScheduler and observes on uiScheduler, so passing the two
     * swapped would move its work to the UI scheduler.
     */
    internal fun createCityLoader(jobScheduler: Scheduler, uiScheduler: Scheduler, weatherRepository: WeatherRepository): CityWeatherLoader =
            CityWeatherLoader(jobScheduler, uiScheduler, weatherRepository)

    /**
     * The only factory that uses the module's Context, which it passes to NewsWidgetRepository
     * together with the API service.
     */
    internal fun createPreferencesWeatherStorage(mPreferencesStorage: WeatherPreferences,
                                                 mPreferencesFacade: PreferencesFacade,
                                                 weatherApiService: WeatherApiService): WidgetRepository =
            NewsWidgetRepository(mPreferencesStorage, mPreferencesFacade, context, weatherApiService)

    internal fun createWidgetSettings(jobScheduler: Scheduler,
                                      uiScheduler: Scheduler,
                                      weatherRepository: WeatherRepository,
                                      widgetStorage: WidgetStorage
    ): WidgetWeatherLoader = WidgetWeatherLoader(jobScheduler, uiScheduler, weatherRepository, widgetStorage)

    internal fun createWidgetConfigurator(jobScheduler: Scheduler,
                                          uiScheduler: Scheduler,
                                          widgetStorage: WidgetStorage
    ): WidgetConfigurator = WidgetConfigurator(jobScheduler, uiScheduler, widgetStorage)
}
