/*
 * Builds the auth feature graph from an AuthModule and AuthDependencies; the Builder requires
 * both. initialize wires memoized providers in order. The API service comes from the Retrofit
 * pieces, and the auth API from that service plus the config API. The auth repository is built
 * from the network manager, the preference-backed auth storage and the auth API. The token access
 * facade wraps it. The user repository combines a user profile provider with Realm-and-preferences
 * user storage. The profile facade and the auth facade sit on top. The inject methods hand
 * fragments the scroll controller plus interactors built on each call.
 */
package unnamed;

import android.content.SharedPreferences;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ru.fenroria.news.lib.authorization.data.storage.AuthStorage;
import ru.fenroria.news.lib.core.Timer;
import ru.fenroria.news.lib.authorization.data.storage.UserProfileStorage;
import ru.fenroria.news.lib.authorization.presentation.ui.AuthFragment;
import ru.fenroria.news.lib.authorization.presentation.ui.AuthFragmentMembersInjector;
import ru.fenroria.news.lib.authorization.presentation.ui.ChangePasswordFragment;
import ru.fenroria.news.lib.authorization.presentation.ui.ChangePasswordFragmentMembersInjector;
import ru.fenroria.news.lib.authorization.presentation.ui.PhoneConfirmationFragment;
import ru.fenroria.news.lib.authorization.presentation.ui.PhoneConfirmationFragmentMembersInjector;
import ru.fenroria.news.lib.authorization.presentation.ui.RegistrationFragment;
import ru.fenroria.news.lib.authorization.presentation.ui.RegistrationFragmentMembersInjector;
import ru.fenroria.news.lib.authorization.presentation.ui.RestorePasswordFragment;
import ru.fenroria.news.lib.authorization.presentation.ui.RestorePasswordFragmentMembersInjector;
import ru.fenroria.news.lib.authorization.presentation.ui.RulesFragment;
import ru.fenroria.news.lib.authorization.presentation.ui.RulesFragmentMembersInjector;

/**
 * Wires the auth feature from an AuthModule and AuthDependencies. The Realm provider, the API
 * service, the storages and repositories are built once per component (DoubleCheck); use cases are
 * built on every injection.
 */
public final class DaggerAuthComponent implements AuthComponent {
    /**
     * Every provide method comes from this module; it is fixed for the component's lifetime.
     */
    private final AuthModule module;
    /**
     * The outside dependencies; each read goes through a null check, either in a lambda or in the
     * helper methods below.
     */
    private final AuthDependencies component;
    /**
     * One ConfigStore per component, shared by the user storage and every Timer that
     * getCacheCleaner builds.
     */
    private Provider<ConfigStore> realmWrapperProvider;
    private Provider<ProfileApiService> apiServiceProvider;
    private Provider<AuthApi> authApiProvider;
    private Provider<AuthStorage> authStorageProvider;
    private Provider<AuthRepository> authRepositoryProvider;
    private Provider<ArticleContent> tokenAccessFacadeProvider;
    private Provider<UserProfileStorage> userStorageProvider;
    private Provider<UserDataSource> userProfileProviderProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<AuthRepository2> profileFacadeProvider;
    private Provider<AuthFacade> authFacadeProvider;

    private DaggerAuthComponent(final AuthModule module, final AuthDependencies component) {
        this.module = module;
        this.component = component;
        initialize();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The helpers re-read the dependency on each call and throw NullPointerException if it returns
     * null; nothing is cached.
     */
    private Scheduler jobScheduler() {
        return Preconditions.checkNotNullFromComponent(component.jobScheduler());
    }

    private Scheduler uiScheduler() {
        return Preconditions.checkNotNullFromComponent(component.uiScheduler());
    }

    private SharedPreferences sharedPreferences() {
        return Preconditions.checkNotNullFromComponent(component.preferences());
    }

    /**
     * Order matters: each provider reads the ones assigned above it.
     */
    private void initialize() {
        this.realmWrapperProvider = DoubleCheck.provider(() -> module.provideRealmWrapper());
        // The three dependency reads run at the first get(), so a null from the dependencies
        // surfaces then rather than at build().
        this.apiServiceProvider = DoubleCheck.provider(() -> module.provideAuthApiService(
                Preconditions.checkNotNullFromComponent(component.rxJavaCallAdapterFactory()),
                Preconditions.checkNotNullFromComponent(component.data()),
                Preconditions.checkNotNullFromComponent(component.config())));
        // The same memoized API service also feeds the user profile provider, so both share one
        // service object.
        this.authApiProvider = DoubleCheck.provider(() -> module.provideAuthProvider(
                apiServiceProvider.get(), Preconditions.checkNotNullFromComponent(component.configApi())));
        // The auth storage is built over the dependencies' SharedPreferences, which
        // sharedPreferences() fetches with a null check.
        this.authStorageProvider = DoubleCheck.provider(() -> module.provideAuthStorageFacade(sharedPreferences()));
        this.authRepositoryProvider = DoubleCheck.provider(() -> module.provideAuthRepository(
                Preconditions.checkNotNullFromComponent(component.networkManager()),
                authStorageProvider.get(), authApiProvider.get()));
        // Exposed through getArticleContent and also passed to the user profile provider and the
        // profile loader, all as one instance.
        this.tokenAccessFacadeProvider = DoubleCheck.provider(() -> module.provideTokenAccessFacade(authRepositoryProvider.get()));
        // User storage needs both the shared Realm wrapper and preferences; the first get() here
        // also builds the wrapper if it does not exist yet.
        this.userStorageProvider = DoubleCheck.provider(() -> module.provideUserStorage(realmWrapperProvider.get(), sharedPreferences()));
        this.userProfileProviderProvider = DoubleCheck.provider(() -> module.provideUserProfileProvider(
                apiServiceProvider.get(), Preconditions.checkNotNullFromComponent(component.configApi()),
                tokenAccessFacadeProvider.get()));
        this.userRepositoryProvider = DoubleCheck.provider(() -> module.provideUserRepository(
                userProfileProviderProvider.get(), userStorageProvider.get(),
                Preconditions.checkNotNullFromComponent(component.networkManager())));
        // The three use cases are created inside this memoized lambda, so the profile facade holds
        // one of each for the component's lifetime.
        this.profileFacadeProvider = DoubleCheck.provider(() -> module.provideUserProfileInteractor(
                createUserProfileLoader(), createClearUserUseCase(), createUpdateUserProfileUseCase()));
        // createLogOutInteractor runs inside the lambda, so there is one logout interactor per
        // component, alongside the memoized auth repository.
        this.authFacadeProvider = DoubleCheck.provider(() -> module.provideAuthPresenter(
                authRepositoryProvider.get(), createLogOutInteractor()));
    }

    /**
     * Calling this triggers the first build of the token facade and user repository, and through
     * them the API service and storages, if nothing has built them yet.
     */
    private UserProfileLoader createUserProfileLoader() {
        return module.provideGetUserProfileInteractor(jobScheduler(), uiScheduler(), tokenAccessFacadeProvider.get(),
                userRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(component.settingsStore()));
    }

    private ClearUserUseCase createClearUserUseCase() {
        return module.provideUserInteractor(jobScheduler(), uiScheduler(), userRepositoryProvider.get());
    }

    /**
     * The settings store is read here with a null check, as in createUserProfileLoader, and the
     * user repository is shared.
     */
    private UpdateUserProfileUseCase createUpdateUserProfileUseCase() {
        return module.provideUpdateUserProfileInteractor(jobScheduler(), uiScheduler(), userRepositoryProvider.get(),
                Preconditions.checkNotNullFromComponent(component.settingsStore()));
    }

    private LogOutInteractor createLogOutInteractor() {
        return module.provideLogOutInteractor(jobScheduler(), uiScheduler(), authRepositoryProvider.get());
    }

    /**
     * Every injection makes a new register-push interactor over the shared auth repository; the
     * scroll controller is read from the dependencies each time.
     */
    @Override
    public void injectAuth(AuthFragment fragment) {
        AuthFragmentMembersInjector.injectEntity(fragment, Preconditions.checkNotNullFromComponent(component.scrollController()));
        AuthFragmentMembersInjector.injectPresenter(fragment,
                module.provideRegisterPushInteractor(jobScheduler(), uiScheduler(), authRepositoryProvider.get()));
    }

    @Override
    public void injectChangePassword(ChangePasswordFragment fragment) {
        ChangePasswordFragmentMembersInjector.injectEntity(fragment, Preconditions.checkNotNullFromComponent(component.scrollController()));
        ChangePasswordFragmentMembersInjector.injectPresenter(fragment,
                module.provideSignInInteractor(jobScheduler(), uiScheduler(), authRepositoryProvider.get()));
    }

    @Override
    public void injectPhoneConfirmation(PhoneConfirmationFragment fragment) {
        PhoneConfirmationFragmentMembersInjector.injectEntity(fragment, Preconditions.checkNotNullFromComponent(component.scrollController()));
        PhoneConfirmationFragmentMembersInjector.injectPresenter(fragment,
                module.provideCheckAuthInteractor(jobScheduler(), uiScheduler(), authRepositoryProvider.get()));
    }

    @Override
    public void injectRules(RulesFragment fragment) {
        // RulesInteractor is constructed directly and works on the auth API, not on the auth
        // repository like the other fragments.
        RulesFragmentMembersInjector.injectPresenter(fragment, new RulesInteractor(jobScheduler(), uiScheduler(), authApiProvider.get()));
    }

    @Override
    public void injectRestorePassword(RestorePasswordFragment fragment) {
        RestorePasswordFragmentMembersInjector.injectEntity(fragment, Preconditions.checkNotNullFromComponent(component.scrollController()));
        // RestorePasswordUseCase is built directly rather than through the module, with the shared
        // auth repository.
        RestorePasswordFragmentMembersInjector.injectPresenter(fragment,
                new RestorePasswordUseCase(jobScheduler(), uiScheduler(), authRepositoryProvider.get()));
        // A new Validator for each injection, passed through injectRouter.
        RestorePasswordFragmentMembersInjector.injectRouter(fragment, new Validator());
    }

    @Override
    public void injectRegistration(RegistrationFragment fragment) {
        RegistrationFragmentMembersInjector.injectEntity(fragment, Preconditions.checkNotNullFromComponent(component.scrollController()));
        // Registration receives two interactors per injection, a sign-up one here and a
        // refresh-token one below, both over the same auth repository.
        RegistrationFragmentMembersInjector.injectPresenter(fragment,
                module.provideSignUpInteractor(jobScheduler(), uiScheduler(), authRepositoryProvider.get()));
        RegistrationFragmentMembersInjector.injectRouter(fragment,
                module.provideRefreshTokenInteractor(jobScheduler(), uiScheduler(), authRepositoryProvider.get()));
        // As in restore-password, a new Validator is created for each fragment.
        RegistrationFragmentMembersInjector.injectViewState(fragment, new Validator());
    }

    @Override
    public AuthFacade getAuthFacade() {
        return authFacadeProvider.get();
    }

    @Override
    public AuthRepository2 getAuthRepository() {
        // Returns the profile facade (AuthRepository2); the AuthRepository itself is what
        // getLoginRepository returns.
        return profileFacadeProvider.get();
    }

    @Override
    public ArticleContent getArticleContent() {
        return tokenAccessFacadeProvider.get();
    }

    @Override
    public AuthRepository getLoginRepository() {
        return authRepositoryProvider.get();
    }

    @Override
    public Timer getCacheCleaner() {
        // Each call builds a new Timer through provideAuthStorage, all over the one memoized Realm
        // wrapper.
        return module.provideAuthStorage(realmWrapperProvider.get());
    }

    public static final class Builder {
        private AuthModule authModule;
        private AuthDependencies authDependencies;

        private Builder() {
        }

        public Builder authModule(AuthModule authModule) {
            this.authModule = Preconditions.checkNotNull(authModule);
            return this;
        }

        public Builder authDependencies(AuthDependencies authDependencies) {
            this.authDependencies = Preconditions.checkNotNull(authDependencies);
            return this;
        }

        /**
         * Unlike DaggerAppComponent, nothing here has a default. A missing module or dependencies
         * object throws IllegalStateException, and a null one was already rejected by its setter.
         */
        public AuthComponent build() {
            Preconditions.checkBuilderRequirement(authModule, AuthModule.class);
            Preconditions.checkBuilderRequirement(authDependencies, AuthDependencies.class);
            return new DaggerAuthComponent(authModule, authDependencies);
        }
    }
}
