/*
 * Supplies the profile and settings screens by assigning fragment fields directly, mostly with
 * values read from ProfileDependencies at each injection. Only the Realm wrapper and the profile
 * repository are cached. The router, the company data loader and the core storage are rebuilt on
 * every call, the last two over the cached wrapper and repository. One object answers both
 * ProfileComponent and SettingsComponent, though the builder returns it typed as ProfileComponent.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ru.fenroria.news.lib.core.Timer;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.AboutCompanyFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.AboutTheAppFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentListFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.CommentatorProfileFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.NewsWidgetSettingsFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.ProfileSettingsFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserCommentsFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserDetailsParentFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.UserProfileEditFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.WeatherWidgetSettingsFragment;
import ru.fenroria.news.lib.profile.presentation.ui.fragment.answers.UserAnswersFragment;

/**
 * Wires the profile screens from a ProfileDiModule and ProfileDependencies. The Realm provider,
 * the company API and its repository are built once per component (DoubleCheck); the router is
 * the profile tab's, from the tab containers.
 */
public final class DaggerProfileComponent implements ProfileComponent, SettingsComponent {
    private final ProfileDiModule module;
    private final ProfileDependencies component;
    /**
     * Shared by the repository's storage and by getCoreComponent, so both work over one wrapper.
     */
    private Provider<ConfigStore> realmWrapperProvider;
    private Provider<SettingsSource> repositoryProvider;

    private DaggerProfileComponent(final ProfileDiModule module, final ProfileDependencies component) {
        this.module = module;
        this.component = component;
        // The lambdas set up here read module and component only when first asked; both fields are
        // assigned before this call.
        initialize();
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize() {
        this.realmWrapperProvider = DoubleCheck.provider(() -> module.provideRealmWrapper());
        // The API service is built from the call adapter factory, converter factory and OkHttp
        // client, then wrapped with configApi into the data provider. Storage, network manager and
        // preferences complete the repository.
        this.repositoryProvider = DoubleCheck.provider(() -> module.provideProfileRepository(
                module.provideCompanyDataStorage(realmWrapperProvider.get()),
                module.provideCompanyDataProvider(
                        module.provideApiService(
                                Preconditions.checkNotNullFromComponent(component.callAdapterFactory()),
                                Preconditions.checkNotNullFromComponent(component.converterFactory()),
                                Preconditions.checkNotNullFromComponent(component.okHttpClient())),
                        Preconditions.checkNotNullFromComponent(component.configApi())),
                Preconditions.checkNotNullFromComponent(component.networkManager()),
                Preconditions.checkNotNullFromComponent(component.preferencesFacade())));
    }

    /**
     * Both schedulers are fetched and null-checked anew on each call, not held by the component.
     */
    private Scheduler jobScheduler() {
        return Preconditions.checkNotNullFromComponent(component.jobScheduler());
    }

    private Scheduler uiScheduler() {
        return Preconditions.checkNotNullFromComponent(component.uiScheduler());
    }

    /**
     * Makes a new loader per call over the cached repository, passing the job scheduler first and
     * the UI scheduler second.
     */
    private CompanyDataLoader createCompanyDataLoader() {
        return module.provideProfileInteractor(jobScheduler(), uiScheduler(), repositoryProvider.get());
    }

    @Override
    public Router router() {
        // Each call asks the module again with feedContainerStore; nothing is kept here.
        return module.provideRouter(Preconditions.checkNotNullFromComponent(component.feedContainerStore()));
    }

    @Override
    public Timer getCoreComponent() {
        // Returns a new storage object on each call, but always over the one cached Realm wrapper.
        return module.provideCoreStorage(realmWrapperProvider.get());
    }

    @Override
    public SettingsStore2 getSettingsStore() {
        // Exposes preferencesFacade typed as SettingsStore2; the null check makes a missing facade
        // throw at this call.
        return Preconditions.checkNotNullFromComponent(component.preferencesFacade());
    }

    @Override
    public void injectUserProfileEdit(UserProfileEditFragment fragment) {
        fragment.router = router();
        fragment.profileFacade = component.profileFacade();
    }

    @Override
    public void injectUserAnswers(UserAnswersFragment fragment) {
        // Values here go straight from ProfileDependencies into the fields, without the null check
        // that router() applies.
        fragment.authFacade = component.authFacade();
        fragment.preferencesFacade = component.preferencesFacade();
        fragment.resourceProvider = component.linkResolver();
        // themeFacade is filled from preferencesFacade() as well, by a second call.
        fragment.themeFacade = component.preferencesFacade();
        fragment.commentsRouter = router();
        fragment.contentFacade = component.authRepository();
        fragment.commentsLogic = component.commentsController();
    }

    @Override
    public void injectNewsWidgetSettings(NewsWidgetSettingsFragment fragment) {
        fragment.router = router();
        fragment.getNewsWidgetsInteractor = component.newsWidgetStorage();
        fragment.preferencesFacade = component.preferencesFacade();
    }

    @Override
    public void injectUserComments(UserCommentsFragment fragment) {
        fragment.profileFacade = component.profileFacade();
        // commentsPager() fills userCommentsLoader here and commentFacade in
        // injectCommentatorProfile.
        fragment.userCommentsLoader = component.commentsPager();
        fragment.authFacade = component.authFacade();
        fragment.preferencesFacade = component.preferencesFacade();
        fragment.userComments = component.commentsController();
    }

    @Override
    public void injectCommentatorProfile(CommentatorProfileFragment fragment) {
        fragment.profileFacade = component.profileFacade();
        fragment.commentFacade = component.commentsPager();
        fragment.authFacade = component.authFacade();
        fragment.preferencesFacade = component.preferencesFacade();
        fragment.resolveLinkInteractor = component.linkResolver();
        fragment.commentsStore = component.commentsController();
    }

    @Override
    public void injectCommentList(CommentListFragment fragment) {
        fragment.commentsLogic = component.commentsController();
        fragment.authFacade = component.authFacade();
        fragment.prefsFacade = component.preferencesFacade();
    }

    @Override
    public void injectWeatherWidgetSettings(WeatherWidgetSettingsFragment fragment) {
        fragment.router = router();
        // Only the router and the weather widget data are set; this screen takes no preferences.
        fragment.getWidgetDataInteractor = component.weatherWidgets();
    }

    @Override
    public void injectUserDetails(ProfileSettingsFragment fragment) {
        fragment.userPreferencesStorage = component.preferencesFacade();
        fragment.router = router();
        fragment.eventBus = component.stateHolder();
        fragment.profileFacade = component.profileFacade();
        fragment.appThemeController = component.themePreferences();
    }

    @Override
    public void injectAboutTheApp(AboutTheAppFragment fragment) {
        fragment.router = router();
        fragment.userPreferencesStorage = component.preferencesFacade();
        // AboutTheApp and AboutCompany each get their own loader, though both reach the one cached
        // repository.
        fragment.getCompanyDataInteractor = createCompanyDataLoader();
    }

    @Override
    public void injectAboutCompany(AboutCompanyFragment fragment) {
        fragment.router = router();
        fragment.getCompanyDataInteractor = createCompanyDataLoader();
    }

    @Override
    public void injectUserDetailsParent(UserDetailsParentFragment fragment) {
        fragment.parentRouter = router();
        fragment.authFacade = component.authFacade();
    }

    public static final class Builder {
        private ProfileDiModule profileDiModule;
        private ProfileDependencies profileDependencies;

        private Builder() {
        }

        public Builder profileDiModule(ProfileDiModule profileDiModule) {
            this.profileDiModule = Preconditions.checkNotNull(profileDiModule);
            return this;
        }

        public Builder profileDependencies(ProfileDependencies profileDependencies) {
            this.profileDependencies = Preconditions.checkNotNull(profileDependencies);
            return this;
        }

        /**
         * A ProfileDiModule is optional and defaults to a new one. ProfileDependencies is
         * required, so leaving it unset throws here.
         */
        public ProfileComponent build() {
            if (profileDiModule == null) {
                this.profileDiModule = new ProfileDiModule();
            }
            Preconditions.checkBuilderRequirement(profileDependencies, ProfileDependencies.class);
            return new DaggerProfileComponent(profileDiModule, profileDependencies);
        }
    }
}
