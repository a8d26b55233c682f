/*
 * Wires the exchange feature by hand. It builds a Retrofit API on a fixed base URL, a provider
 * over it, Realm-backed storage, a repository that combines network manager, storage and provider,
 * and several loaders and interactors that take the job and UI schedulers. Callers must follow the
 * dependency order: preferences give filter storage, filter storage gives the filter policy and
 * controllers, the Realm wrapper gives storage, and storage plus provider give the repository that
 * the screens need. Every method returns a new object on each call, so objects share state only
 * when callers pass them the same instance.
 */
package unnamed

import android.content.SharedPreferences
import ru.fenroria.news.lib.core.Timer
import ru.fenroria.news.lib.exchange.data.provider.ExchangeProvider
import ru.fenroria.news.lib.exchange.data.provider.ExchangeProviderImpl
import ru.fenroria.news.lib.exchange.data.storage.ExchangeStorage
import ru.fenroria.news.lib.exchange.data.storage.FilterPreferences
import ru.fenroria.news.lib.exchange.data.storage.RealmExchangeStorage
import ru.fenroria.news.lib.exchange.data.storage.RealmProvider
import ru.fenroria.news.lib.exchange.data.storage.RealmStorageManager
import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.Retrofit

class ExchangeModule {

    fun createExchangeApi(
        callAdapterFactory: RxJava2CallAdapterFactory, converterFactory: GsonConverterFactory,
        okHttpClient: OkHttpClient
    ): ExchangeApi {
        // Each call builds a separate Retrofit instance, and relative paths in ExchangeApi resolve
        // against the base URL set here.
        return Retrofit
            .Builder()
            .addCallAdapterFactory(callAdapterFactory)
            .baseUrl("https://rates.example")
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .build()
            .create(ExchangeApi::class.java)
    }

    fun createExchangeProvider(apiService: ExchangeApi): ExchangeProvider {
        return ExchangeProviderImpl(apiService)
    }

    fun createExchangeRepositoryWithNetwork(
        exchangeStorage: ExchangeStorage,
        exchangeProvider: ExchangeProvider, networkManager: NetworkManager
    ): WeatherDataSource {
        // ExchangeRepository takes the network manager first, unlike this method's parameter
        // order, so keep the positions matched when editing.
        return ExchangeRepository(networkManager, exchangeStorage, exchangeProvider)
    }

    fun createExchangeStorage(realmWrapper: ConfigStore): ExchangeStorage {
        // Give this the same ConfigStore that createExchangeRepository receives if both should
        // work over one wrapper.
        return RealmExchangeStorage(realmWrapper)
    }

    fun createRealmWrapper(): ConfigStore {
        return RealmProvider()
    }

    fun createExchangeRepository(realmWrapper: ConfigStore): Timer {
        // Returns a RealmStorageManager typed as Timer; the ExchangeRepository itself comes from
        // createExchangeRepositoryWithNetwork.
        return RealmStorageManager(realmWrapper)
    }

    /**
     * jobScheduler and uiScheduler share type Scheduler, so swapping them compiles without any error.
     */
    fun createExchangeScreen(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        repository: WeatherDataSource,
        preferencesFacade: SettingsStore2,
        filterStorage: SettingsStore,
        filter: OfferFilterPolicy
    ): GetFilterContainerInteractor {
        // Only this factory and createExchangeSettings also take the SettingsStore2 preferences
        // facade.
        return GetFilterContainerInteractor(
            jobScheduler,
            uiScheduler,
            repository,
            preferencesFacade,
            filterStorage,
            filter
        )
    }

    fun createExchangeFavorites(filterStorage: SettingsStore): FilterOffersController {
        // This factory and the other single-argument filter factories take only the SettingsStore
        // made by createFilterStorage.
        return FilterOffersController(filterStorage)
    }

    fun createExchangeListScreen(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        repository: WeatherDataSource,
        exchangeFilter: OfferFilterPolicy
    ): CurrencyLoader {
        // Gets the same scheduler pair as the other loaders; job scheduler first, UI scheduler
        // second.
        return CurrencyLoader(jobScheduler, uiScheduler, repository, exchangeFilter)
    }

    fun createExchangeDetails(filterStorage: SettingsStore): FilterProvider {
        return FilterProvider(filterStorage)
    }

    fun createExchangeCurrency(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        repository: WeatherDataSource,
        exchangeFilter: OfferFilterPolicy,
        filterStorage: SettingsStore
    ): ExchangeListLoader {
        // Differs from CurrencyLoader only by also receiving the filter storage.
        return ExchangeListLoader(
            jobScheduler,
            uiScheduler,
            repository,
            exchangeFilter,
            filterStorage
        )
    }

    fun createExchangeSettings(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        repository: WeatherDataSource,
        exchangeFilter: OfferFilterPolicy,
        filterStorage: SettingsStore,
        preferencesFacade: SettingsStore2
    ): ExchangeOffersInteractor {
        return ExchangeOffersInteractor(
            jobScheduler,
            uiScheduler,
            repository,
            exchangeFilter,
            filterStorage,
            preferencesFacade
        )
    }

    fun createExchangeHistory(filterStorage: SettingsStore): SetDefaultCurrenciesInteractor {
        return SetDefaultCurrenciesInteractor(filterStorage)
    }

    fun createBookmarkFilter(filterStorage: SettingsStore): OfferFilterPolicy {
        // The policy built here is the filter argument taken by the screen, list, currency and
        // settings factories.
        return OfferFilter(filterStorage)
    }

    fun createFilterStorage(sharedPreferences: SharedPreferences): SettingsStore {
        // Root of the filter chain: every filter factory in this module takes the SettingsStore
        // made here.
        return FilterPreferences(sharedPreferences)
    }

    fun createFilterRouter(filterStorage: SettingsStore): FilterController {
        return FilterController(filterStorage)
    }

    fun getRouter(ciceroneHolder: FeedContainerStore): Router {
        // Does not create a router; each call reads it from the exchange container inside the
        // holder.
        return ciceroneHolder.getExchangeContainer().router
    }
}
