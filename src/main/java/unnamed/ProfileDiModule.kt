/*
 * Factory methods that wire up the profile feature. CompanyProfileApi is built with Retrofit and
 * feeds CompanyDataRepository2. That provider, together with storage built on a ConfigStore, a
 * NetworkManager and SettingsStore2, feeds CompanyDataRepository. CompanyDataLoader then runs the
 * repository on the two given schedulers.
 */
package unnamed

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.fenroria.news.lib.core.Timer
import ru.fenroria.news.lib.profile.data.storage.CompanyDataStorage
import ru.fenroria.news.lib.profile.data.storage.ProfileRealmProvider
import ru.fenroria.news.lib.profile.data.storage.RealmCompanyDataStorage
import ru.fenroria.news.lib.profile.data.storage.RealmStorageMaintenance
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.Scheduler

class ProfileDiModule {

    /**
     * The router is taken from the profile container of the given FeedContainerStore.
     */
    fun provideRouter(ciceroneHolder: FeedContainerStore): Router {
        return ciceroneHolder.getProfileContainer().router
    }

    fun provideProfileInteractor(jobScheduler: Scheduler, uiScheduler: Scheduler, repository: SettingsSource): CompanyDataLoader {
        return CompanyDataLoader(jobScheduler, uiScheduler, repository)
    }

    fun provideProfileRepository(companyDataStorage: CompanyDataStorage, companyDataProvider: CompanyDataProvider, networkManager: NetworkManager, preferencesFacade: SettingsStore2): SettingsSource {
        return CompanyDataRepository(companyDataStorage, companyDataProvider, networkManager, preferencesFacade)
    }

    fun provideCompanyDataProvider(apiService: CompanyProfileApi, requestFacade: ConfigApi): CompanyDataProvider {
        return CompanyDataRepository2(apiService, requestFacade)
    }

    fun provideApiService(callAdapterFactory: RxJava2CallAdapterFactory, converterFactory: GsonConverterFactory, okHttpClient: OkHttpClient): CompanyProfileApi {
        // Requests go through the given OkHttpClient. The RxJava2 call adapter lets API methods
        // return Rx types, and Gson converts the bodies.
        val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(callAdapterFactory)
                .baseUrl("http://portal.example")
                .addConverterFactory(converterFactory)
                .client(okHttpClient)
                .build()

        return retrofit.create(CompanyProfileApi::class.java)
    }

    fun provideCompanyDataStorage(realmWrapper: ConfigStore): CompanyDataStorage {
        return RealmCompanyDataStorage(realmWrapper)
    }

    fun provideCoreStorage(realmWrapper: ConfigStore): Timer {
        return RealmStorageMaintenance(realmWrapper)
    }

    /**
     * Each call creates a new ProfileRealmProvider. Storage and maintenance share one only if the
     * caller passes the same instance to both.
     */
    fun provideRealmWrapper(): ConfigStore {
        return ProfileRealmProvider()
    }
}
