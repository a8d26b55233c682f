/*
 * Builds the weather feature's object graph from a module and an external dependencies object. The
 * Builder needs both, and the constructor stores them before initialize wires the provider chain.
 * Providers wrapped by DoubleCheck build their object once per component and reuse it. The create*
 * methods and several public getters build a new use case on every call. All of these share the
 * cached WeatherRepository from newsInteractorProvider. The inject* methods set fields on
 * activities and fragments, and the public interface methods only forward to them.
 */
package unnamed;

import ru.fenroria.news.lib.weather.data.storage.WeatherPreferences;
import ru.fenroria.news.lib.weather.data.storage.WeatherStorage;
import ru.fenroria.news.lib.weather.data.storage.WidgetStorage;
import ru.fenroria.news.lib.core.Timer;
import ru.fenroria.news.lib.weather.presentation.appwidget.activity.NewsConfigureActivity;
import ru.fenroria.news.lib.weather.presentation.appwidget.activity.NewsConfigureActivity_MembersInjector;
import ru.fenroria.news.lib.weather.presentation.appwidget.fragment.NewsConfigureWidgetFragment;
import ru.fenroria.news.lib.weather.presentation.appwidget.fragment.NewsConfigureWidgetFragment_MembersInjector;
import ru.fenroria.news.lib.weather.presentation.ui.activity.ConfigureActivity;
import ru.fenroria.news.lib.weather.presentation.ui.activity.ConfigureActivityInjector;
import ru.fenroria.news.lib.weather.presentation.ui.fragment.CityListFragment;
import ru.fenroria.news.lib.weather.presentation.ui.fragment.CityListFragmentInjector;
import ru.fenroria.news.lib.weather.presentation.ui.fragment.ConfigureWidgetFragment;
import ru.fenroria.news.lib.weather.presentation.ui.fragment.ConfigureWidgetFragmentInjector;
import ru.fenroria.news.lib.weather.presentation.ui.fragment.WeatherPagerFragment;
import ru.fenroria.news.lib.weather.presentation.ui.fragment.WeatherPagerFragmentInjector;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerWeatherComponent implements WeatherComponent {
    /**
     * Cached config store. The widget storage, weather storage facade and timer are built from it.
     */
    private Provider<ConfigStore> settingsProvider;
    private Provider<WidgetStorage> storageProvider;
    private Provider<SettingsStore2> preferencesProvider;
    private Provider<WeatherPreferences> cacheProvider;
    private Provider<WeatherStorage> repositoryProvider;
    private Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterProvider;
    private Provider<retrofit2.converter.gson.GsonConverterFactory> dataProvider;
    private Provider<okhttp3.OkHttpClient> configProvider;
    private Provider<WeatherApi> interactorProvider;
    private Provider<NewsRepository> newsProvider;
    private Provider<NetworkManager> nmProvider;
    private Provider<WeatherRepository> newsInteractorProvider;
    private Provider<Timer> coreProvider;
    private Provider<unnamed.WidgetStorage> newsListProvider;
    private final DaggerWeatherComponent self;
    /**
     * Passed as the first argument to every factory, so each object is built by this one module
     * instance.
     */
    private final WeatherModule module;
    /**
     * Each getter result read from it goes through checkNotNullFromComponent, which throws if the
     * dependency returns null.
     */
    private final WeatherDependencies component;

    private WeatherSearchUseCase createSaveWidgetCityInteractor() {
        // A new interactor is made on every call. The repository it receives is the single cached
        // instance.
        return SaveWidgetCityInteractorFactory.create(this.module, this.newsInteractorProvider.get());
    }

    private WeatherLoader createWeatherLoader() {
        // This loader is the only use case here that also takes the notifier from the
        // dependencies.
        return WeatherLoaderFactory.create(this.module, Preconditions.checkNotNullFromComponent(this.component.getPreferences()), Preconditions.checkNotNullFromComponent(this.component.getAnalytics()), this.newsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(this.component.getNotifier()));
    }

    private WidgetStorageUseCase createWidgetDataInteractor() {
        // The widget storage comes from storageProvider, so every widget interactor and loader
        // works on the same storage object.
        return WidgetDataInteractorFactory.create(this.module, Preconditions.checkNotNullFromComponent(this.component.getPreferences()), Preconditions.checkNotNullFromComponent(this.component.getAnalytics()), this.storageProvider.get());
    }

    private WeatherUpdateUseCase createWeatherUpdateUseCase() {
        return WeatherUpdateUseCaseFactory.create(this.module, Preconditions.checkNotNullFromComponent(this.component.getPreferences()), Preconditions.checkNotNullFromComponent(this.component.getAnalytics()), this.newsInteractorProvider.get());
    }

    private CityWeatherLoader createCityWeatherLoader() {
        return CityWeatherLoaderFactory.create(this.module, Preconditions.checkNotNullFromComponent(this.component.getPreferences()), Preconditions.checkNotNullFromComponent(this.component.getAnalytics()), this.newsInteractorProvider.get());
    }

    public static Builder builder() {
        // The component can only be obtained through the Builder, because its constructor is
        // private.
        return new Builder();
    }

    private DeleteCityUseCase createDeleteCityUseCase() {
        return DeleteCityUseCaseFactory.create(this.module, Preconditions.checkNotNullFromComponent(this.component.getPreferences()), Preconditions.checkNotNullFromComponent(this.component.getAnalytics()), this.newsInteractorProvider.get());
    }

    /**
     * A factory receives the provider fields as they are at that moment, so every provider must be
     * assigned before any later factory that takes it. A field still null would be handed on as
     * null.
     */
    private void initialize(final WeatherModule module, final WeatherDependencies component) {
        // Goes first because widget storage, the storage facade and the timer all take this
        // provider.
        this.settingsProvider = DoubleCheck.provider(WeatherConfigStoreFactory.create(module));
        this.storageProvider = DoubleCheck.provider(WidgetStorageFactory.create(module, this.settingsProvider));
        // The adapter classes below call the dependencies on every get, and these fields are not
        // wrapped by DoubleCheck.provider.
        this.preferencesProvider = new PreferencesProvider(component);
        // preferencesProvider asks the dependencies on every get, but the WeatherPreferences built
        // from it is cached once.
        this.cacheProvider = DoubleCheck.provider(WeatherPreferencesFactory.create(module, this.preferencesProvider));
        this.repositoryProvider = DoubleCheck.provider(WeatherStorageFacadeFactory.create(module, this.cacheProvider, this.settingsProvider));
        this.callAdapterProvider = new CallAdapterProvider(component);
        this.dataProvider = new DataProvider(component);
        this.configProvider = new ConfigProvider(component);
        // interactorProvider is assigned inside this argument. It must be set here because
        // newsListProvider later takes the same cached WeatherApi.
        this.newsProvider = DoubleCheck.provider(NewsRepositoryFactory.create(module, this.interactorProvider = DoubleCheck.provider(WeatherApiFactory.create(module, this.callAdapterProvider, this.dataProvider, this.configProvider))));
        this.nmProvider = new SettingsProvider(component);
        // Needs repositoryProvider, newsProvider, nmProvider and preferencesProvider, so it can
        // only run after all four are assigned. The result is the repository shared by almost
        // every use case.
        this.newsInteractorProvider = DoubleCheck.provider(NewsInteractorFactory.create(module, this.repositoryProvider, this.newsProvider, this.nmProvider, this.preferencesProvider));
        this.coreProvider = DoubleCheck.provider(WeatherTimerFactory.create(module, this.settingsProvider, this.repositoryProvider));
        // Reuses cacheProvider and interactorProvider, so the news list uses the same
        // WeatherPreferences and WeatherApi as the rest of the graph.
        this.newsListProvider = DoubleCheck.provider(NewsListFactory.create(module, this.cacheProvider, this.preferencesProvider, this.interactorProvider));
    }

    private CitySearchUseCase createCitiesInteractor() {
        return CitiesInteractorFactory.create(this.module, Preconditions.checkNotNullFromComponent(this.component.getPreferences()), Preconditions.checkNotNullFromComponent(this.component.getAnalytics()), this.newsInteractorProvider.get());
    }

    private CityListFragment injectCityListFragment(final CityListFragment instance) {
        // Each of the seven interactors is a new object for this fragment, while all of them share
        // the cached repository. The weather repository at the end comes straight from the
        // dependencies, not from newsInteractorProvider.
        CityListFragmentInjector.injectWeatherInteractor(instance, this.createWeatherLoader());
        CityListFragmentInjector.injectCitiesInteractor(instance, this.createCitiesInteractor());
        CityListFragmentInjector.injectAddCitiesInteractor(instance, this.createCityWeatherLoader());
        CityListFragmentInjector.injectSaveChosenCityInteractor(instance, this.createSaveChosenCityInteractor());
        CityListFragmentInjector.injectDeleteCityInteractor(instance, this.createDeleteCityUseCase());
        CityListFragmentInjector.injectUpdateCitiesInteractor(instance, this.createWeatherUpdateUseCase());
        CityListFragmentInjector.injectSaveWidgetCityInteractor(instance, this.createSaveWidgetCityInteractor());
        CityListFragmentInjector.injectWeatherRepository(instance, Preconditions.checkNotNullFromComponent(this.component.getWeatherRepository()));
        return instance;
    }

    private ConfigureActivity injectConfigureActivity2(final ConfigureActivity instance) {
        // The navigator holder and router are asked from the module again on each injection.
        // Nothing in this class caches them.
        ConfigureActivityInjector.injectNavigatorHolder(instance, NavigatorHolderFactory.provideNavigatorHolder(this.module));
        ConfigureActivityInjector.injectRouter(instance, WeatherRouterFactory.provideRouter(this.module));
        return instance;
    }

    private ConfigureWidgetFragment injectConfigureWidgetFragment(final ConfigureWidgetFragment instance) {
        // Uses the public getWidgetLoader, so the fragment gets a new loader built on the shared
        // widget storage.
        ConfigureWidgetFragmentInjector.injectWidgetLoader(instance, this.getWidgetLoader());
        ConfigureWidgetFragmentInjector.injectWidgetDataInteractor(instance, this.createWidgetDataInteractor());
        return instance;
    }

    private NewsConfigureActivity injectNewsConfigureActivity2(final NewsConfigureActivity instance) {
        NewsConfigureActivity_MembersInjector.injectNavigatorHolder(instance, NavigatorHolderFactory.provideNavigatorHolder(this.module));
        NewsConfigureActivity_MembersInjector.injectRouter(instance, WeatherRouterFactory.provideRouter(this.module));
        // Receives the same getNotifier object that PreferencesProvider supplies to the graph.
        NewsConfigureActivity_MembersInjector.injectPreferencesFacade(instance, Preconditions.checkNotNullFromComponent(this.component.getNotifier()));
        return instance;
    }

    private NewsConfigureWidgetFragment injectNewsConfigureWidgetFragment(final NewsConfigureWidgetFragment instance) {
        // The fragment gets the single cached news-list object, the same one getNewsInteractor
        // returns.
        NewsConfigureWidgetFragment_MembersInjector.injectGetNewsListInteractor(instance, this.newsListProvider.get());
        return instance;
    }

    private WeatherPagerFragment injectWeatherPagerFragment(final WeatherPagerFragment instance) {
        WeatherPagerFragmentInjector.injectWeatherLoader(instance, this.createWeatherLoader());
        WeatherPagerFragmentInjector.injectSaveChosenCityInteractor(instance, this.createSaveChosenCityInteractor());
        // The router comes from createFlow, which builds it from the dependencies' news container.
        // The configure activities instead get the module's plain router.
        WeatherPagerFragmentInjector.injectRouter(instance, this.createFlow());
        WeatherPagerFragmentInjector.injectWeatherRepository(instance, Preconditions.checkNotNullFromComponent(this.component.getWeatherRepository()));
        WeatherPagerFragmentInjector.injectPreferencesFacade(instance, Preconditions.checkNotNullFromComponent(this.component.getNotifier()));
        return instance;
    }

    private Router createFlow() {
        // A new router is requested from the module on every call.
        return FlowFactory.provideFlow(this.module, Preconditions.checkNotNullFromComponent(this.component.getNewsContainer()));
    }

    private WeatherSaveInteractor createSaveChosenCityInteractor() {
        return WeatherSaveInteractorFactory.create(this.module, Preconditions.checkNotNullFromComponent(this.component.getPreferences()), Preconditions.checkNotNullFromComponent(this.component.getAnalytics()), this.newsInteractorProvider.get());
    }

    @Override
    public void injectNewsConfigureActivity(final NewsConfigureActivity newsConfigureActivity) {
        // Each public inject method forwards to its private counterpart and drops the returned
        // instance.
        this.injectNewsConfigureActivity2(newsConfigureActivity);
    }

    @Override
    public void injectWeatherPager(final WeatherPagerFragment weatherPagerFragment) {
        this.injectWeatherPagerFragment(weatherPagerFragment);
    }

    @Override
    public unnamed.WidgetStorage getNewsInteractor() {
        // Returns the same cached object on every call within one component.
        return this.newsListProvider.get();
    }

    @Override
    public void injectCityList(final CityListFragment cityListFragment) {
        this.injectCityListFragment(cityListFragment);
    }

    @Override
    public void injectConfigureActivity(final ConfigureActivity configureActivity) {
        this.injectConfigureActivity2(configureActivity);
    }

    @Override
    public WidgetWeatherLoader getWidgetLoader() {
        // A new loader is built on every call, combining the shared repository and the shared
        // widget storage.
        return WidgetLoaderFactory.create(this.module, Preconditions.checkNotNullFromComponent(this.component.getPreferences()), Preconditions.checkNotNullFromComponent(this.component.getAnalytics()), this.newsInteractorProvider.get(), this.storageProvider.get());
    }

    @Override
    public WidgetProviderUseCase getWidgetPreferencesInteractor() {
        return WidgetPreferencesInteractorFactory.create(this.module, Preconditions.checkNotNullFromComponent(this.component.getPreferences()), Preconditions.checkNotNullFromComponent(this.component.getAnalytics()), this.storageProvider.get());
    }

    @Override
    public Timer getCore() {
        // The timer is cached, so all callers of one component share it.
        return this.coreProvider.get();
    }

    @Override
    public WidgetConfigurator getWidgetConfigInteractor() {
        // A new interactor is built per call. It shares the widget storage with the other widget
        // interactors.
        return WidgetConfigInteractorFactory.create(this.module, Preconditions.checkNotNullFromComponent(this.component.getPreferences()), Preconditions.checkNotNullFromComponent(this.component.getAnalytics()), this.storageProvider.get());
    }

    @Override
    public void injectConfigureWidget(final ConfigureWidgetFragment configureWidgetFragment) {
        this.injectConfigureWidgetFragment(configureWidgetFragment);
    }

    @Override
    public void injectNewsConfigureWidget(final NewsConfigureWidgetFragment newsConfigureWidgetFragment) {
        this.injectNewsConfigureWidgetFragment(newsConfigureWidgetFragment);
    }

    /**
     * Only build() calls this, after both arguments were checked. The fields are set before
     * initialize, which the create* methods rely on later.
     */
    private DaggerWeatherComponent(final WeatherModule module, final WeatherDependencies component) {
        this.self = this;
        this.module = module;
        this.component = component;
        this.initialize(module, component);
    }

    /**
     * Forwards getNetworkManager. Only the repository factory reads it, and that result is cached.
     */
    private static final class SettingsProvider implements Provider<NetworkManager>
    {
        private final WeatherDependencies component;

        SettingsProvider(final WeatherDependencies component) {
            this.component = component;
        }

        @Override
        public NetworkManager get() {
            return Preconditions.checkNotNullFromComponent(this.component.getNetworkManager());
        }
    }

    /**
     * Forwards getCache as the HTTP client handed to the WeatherApi factory.
     */
    private static final class ConfigProvider implements Provider<okhttp3.OkHttpClient>
    {
        private final WeatherDependencies component;

        ConfigProvider(final WeatherDependencies component) {
            this.component = component;
        }

        @Override
        public okhttp3.OkHttpClient get() {
            return Preconditions.checkNotNullFromComponent(this.component.getCache());
        }
    }

    /**
     * Forwards getDataSource as the Gson converter factory for the WeatherApi factory.
     */
    private static final class DataProvider implements Provider<retrofit2.converter.gson.GsonConverterFactory>
    {
        private final WeatherDependencies component;

        DataProvider(final WeatherDependencies component) {
            this.component = component;
        }

        @Override
        public retrofit2.converter.gson.GsonConverterFactory get() {
            return Preconditions.checkNotNullFromComponent(this.component.getDataSource());
        }
    }

    /**
     * Forwards getRxAdapterFactory as the RxJava 2 call adapter factory for the WeatherApi
     * factory.
     */
    private static final class CallAdapterProvider implements Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory>
    {
        private final WeatherDependencies component;

        CallAdapterProvider(final WeatherDependencies component) {
            this.component = component;
        }

        @Override
        public retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory get() {
            return Preconditions.checkNotNullFromComponent(this.component.getRxAdapterFactory());
        }
    }

    /**
     * Supplies getNotifier to the WeatherPreferences, repository and news-list factories. Each of
     * those is cached, so its value is read when that object is first built.
     */
    private static final class PreferencesProvider implements Provider<SettingsStore2>
    {
        private final WeatherDependencies component;

        PreferencesProvider(final WeatherDependencies component) {
            this.component = component;
        }

        @Override
        public SettingsStore2 get() {
            return Preconditions.checkNotNullFromComponent(this.component.getNotifier());
        }
    }

    public static final class Builder
    {
        /**
         * Both fields stay null until their setter is called, and build() refuses to run while
         * either is unset.
         */
        private WeatherModule module;
        private WeatherDependencies component;

        /**
         * Both fields go to Preconditions.checkBuilderRequirement with their class before the component is constructed and
         * initialized.
         */
        public WeatherComponent build() {
            // A missing module or dependencies object throws IllegalStateException naming its
            // class, before any object is built.
            Preconditions.checkBuilderRequirement(this.module, WeatherModule.class);
            Preconditions.checkBuilderRequirement(this.component, WeatherDependencies.class);
            return new DaggerWeatherComponent(this.module, this.component);
        }

        public Builder component(final WeatherDependencies appComponent) {
            // A null argument fails here at once, not later in build().
            this.component = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder module(final WeatherModule weatherModule) {
            this.module = Preconditions.checkNotNull(weatherModule);
            return this;
        }

        /**
         * Private, so builder() is the only way to get a Builder.
         */
        private Builder() {}
    }
}
