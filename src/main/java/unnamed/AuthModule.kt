/*
 * Builds the authorization and user-profile objects by hand. Each provide method makes one new
 * object from the arguments it gets, so callers must build the pieces in dependency order. Storage
 * comes first: provideRealmWrapper feeds both Realm-backed stores, and provideAuthStorageFacade
 * wraps SharedPreferences. Next come the Retrofit ProfileApiService and AuthApi, then
 * AuthRepository and UserRepository. Last are the use cases that wrap those repositories with a
 * background and a UI Scheduler. The module's only state is its Preferences field, which only
 * LoginUseCase and LogOutInteractor receive.
 */
package unnamed

import android.content.SharedPreferences
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.fenroria.news.lib.authorization.data.storage.AuthStorage
import ru.fenroria.news.lib.authorization.data.storage.RealmFileCache
import ru.fenroria.news.lib.authorization.data.storage.RealmProvider
import ru.fenroria.news.lib.authorization.data.storage.RealmUserProfileStorage
import ru.fenroria.news.lib.authorization.data.storage.SharedPreferencesAuthStorage
import ru.fenroria.news.lib.authorization.data.storage.UserProfileStorage
import ru.fenroria.news.lib.core.FileCache
import ru.fenroria.news.lib.core.Preferences
import io.reactivex.Scheduler

class AuthModule(private val pushManager: Preferences) {
    fun provideAuthApiService(
        callAdapterFactory: RxJava2CallAdapterFactory,
        converterFactory: GsonConverterFactory,
        okHttpClient: OkHttpClient
    ): ProfileApiService {
        // The base URL is fixed here rather than injected, so Retrofit resolves every relative
        // endpoint path of ProfileApiService against this one host.
        val string = "https://news.example"
        // The RxJava 2 call adapter lets service methods return Rx types, and the Gson factory
        // converts bodies. A new Retrofit is built on every call, so call this once if one service
        // instance should be shared.
        val retrofit =
            Retrofit.Builder().addCallAdapterFactory(callAdapterFactory).baseUrl(string).addConverterFactory(converterFactory)
                .client(okHttpClient).build()
        // create returns a proxy that implements ProfileApiService and sends its requests through
        // the given okHttpClient.
        return retrofit.create(ProfileApiService::class.java)
    }

    fun provideAuthPresenter(
        authRepository: AuthRepository,
        logOutInteractor: LogOutInteractor
    ): AuthFacade {
        return AuthPresenter(authRepository, logOutInteractor)
    }

    fun provideAuthProvider(
        authApiService: ProfileApiService,
        requestFacade: ConfigApi
    ): AuthApi {
        return AuthProviderImpl(authApiService, requestFacade)
    }

    /**
     * Both Scheduler parameters have the same type, so the compiler cannot catch a swapped pair.
     * The job scheduler must stay first, matching the use case constructors here and below.
     */
    fun provideSignInInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        authRepository: AuthRepository
    ): ChangePasswordUseCase {
        return ChangePasswordUseCase(jobScheduler, uiScheduler, authRepository)
    }

    fun provideUserInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        userRepository: UserRepository
    ): ClearUserUseCase {
        return ClearUserUseCase(jobScheduler, uiScheduler, userRepository)
    }

    fun provideCheckAuthInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        authRepository: AuthRepository
    ): ConfirmNumberUseCase {
        return ConfirmNumberUseCase(jobScheduler, uiScheduler, authRepository)
    }

    /**
     * Wraps the ConfigStore from provideRealmWrapper in a Realm-backed FileCache.
     */
    fun provideAuthStorage(realmWrapper: ConfigStore): FileCache {
        return RealmFileCache(realmWrapper)
    }

    fun provideSignUpInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        authRepository: AuthRepository
    ): SignUpUseCase {
        return SignUpUseCase(jobScheduler, uiScheduler, authRepository)
    }

    fun provideGetUserProfileInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        tokenAccessFacade: ArticleContent,
        userRepository: UserRepository,
        preferencesFacade: PreferencesFacade
    ): UserProfileLoader {
        return UserProfileLoader(
            jobScheduler,
            uiScheduler,
            tokenAccessFacade, userRepository, preferencesFacade
        )
    }

    /**
     * Unlike the other AuthRepository use cases, this one and provideLogOutInteractor also receive
     * the module's Preferences.
     */
    fun provideRegisterPushInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        repository: AuthRepository
    ): LoginUseCase {
        return LoginUseCase(jobScheduler, uiScheduler, repository, pushManager)
    }

    fun provideLogOutInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        repository: AuthRepository
    ): LogOutInteractor {
        return LogOutInteractor(jobScheduler, uiScheduler, repository, pushManager)
    }

    fun provideUserProfileInteractor(
        getUserProfileInteractor: UserProfileLoader,
        clearUserProfileInteractor: ClearUserUseCase,
        updateUserProfileInteractor: UpdateUserProfileUseCase
    ): AuthRepository2 {
        // UserProfileRepository takes the update use case before the clear one, the reverse of
        // this method's parameter order, so keep that mapping if arguments change.
        return UserProfileRepository(
            getUserProfileInteractor,
            updateUserProfileInteractor,
            clearUserProfileInteractor
        )
    }

    /**
     * Each call makes a new RealmProvider. Both provideAuthStorage and provideUserStorage take a
     * ConfigStore, so one result can feed both.
     */
    fun provideRealmWrapper(): ConfigStore {
        return RealmProvider()
    }

    fun provideLoadUserInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        repository: AuthRepository
    ): LoadUserUseCase {
        return LoadUserUseCase(jobScheduler, uiScheduler, repository)
    }

    fun provideNetworkHelper(): NetworkHelper {
        return NetworkHelper()
    }

    fun provideRefreshTokenInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        authRepository: AuthRepository
    ): ResendCodeInteractor {
        return ResendCodeInteractor(jobScheduler, uiScheduler, authRepository)
    }

    fun provideSessionInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        authRepository: AuthRepository
    ): SessionUseCase {
        return SessionUseCase(jobScheduler, uiScheduler, authRepository)
    }

    /**
     * Wraps AuthRepository as an ArticleContent, which provideUserProfileProvider and
     * provideGetUserProfileInteractor consume. AuthRepository must therefore exist before the
     * user-profile chain is built.
     */
    fun provideTokenAccessFacade(authRepository: AuthRepository): ArticleContent {
        return AuthRepositoryDelegate(authRepository)
    }

    fun provideAuthRepository(
        networkManager: NetworkManager,
        authStorage: AuthStorage,
        authProvider: AuthApi
    ): AuthRepository {
        // Combines the SharedPreferences-backed AuthStorage from provideAuthStorageFacade with the
        // AuthApi from provideAuthProvider and an external NetworkManager.
        return AuthRepositoryImpl(networkManager, authStorage, authProvider)
    }

    fun provideAuthStorageFacade(sharedPrefs: SharedPreferences): AuthStorage {
        return SharedPreferencesAuthStorage(sharedPrefs)
    }

    fun provideUpdateUserProfileInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        userRepository: UserRepository,
        preferencesFacade: PreferencesFacade
    ): UpdateUserProfileUseCase {
        return UpdateUserProfileUseCase(
            jobScheduler, uiScheduler, userRepository,
            preferencesFacade
        )
    }

    fun provideUserProfileProvider(
        apiService: ProfileApiService,
        requestFacade: ConfigApi,
        tokenAccessFacade: ArticleContent
    ): UserDataSource {
        return ProfileRepositoryImpl(apiService, requestFacade, tokenAccessFacade)
    }

    fun provideUserRepository(
        userProfileProvider: UserDataSource,
        userStorage: UserProfileStorage,
        networkManager: NetworkManager
    ): UserRepository {
        // Depends on the UserDataSource and UserProfileStorage built by the neighbouring
        // providers, plus a NetworkManager supplied from outside this module.
        return UserRepositoryImpl(userProfileProvider, userStorage, networkManager)
    }

    fun provideUserStorage(
        realmWrapper: ConfigStore,
        sharedPrefs: SharedPreferences
    ): UserProfileStorage {
        return RealmUserProfileStorage(realmWrapper, sharedPrefs)
    }
}
