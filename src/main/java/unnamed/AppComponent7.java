/*
 * Assembles the object graph behind the AppComponent interface: the constructor wires every
 * provider once in initialize, and the getters only pull from them. Values from appModule pass
 * through small adapter classes that null-check its accessors. Most values built by dataModule
 * factories are wrapped in DoubleCheck, so each is created on first use and then shared for the
 * life of this component. ConfigLoader and ConfigLinkInteractor stay unscoped, and getCommentsApi
 * builds a new LinkResolver on each call. Instances come only from the Builder, which requires
 * appModule.
 */
package unnamed;

import android.content.SharedPreferences;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponent7 implements AppComponent {
  private final AppComponent7 self = this;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<ru.fenroria.news.lib.core.AppConfig> appInfoProvider;

  private Provider<ru.fenroria.news.lib.config.data.storage.AppPreferences> settingsStorageProvider;

  private Provider<ConfigStore> configStoreProvider;

  private Provider<ru.fenroria.news.lib.config.data.storage.SettingsStorage> configStorageProvider;

  private Provider<StateHolder> sessionProvider;

  private Provider<CurrencyChartView> cacheProvider;

  private Provider<SettingsStore2> repositoryProvider;

  private Provider<ru.fenroria.news.lib.config.data.storage.RequestCache> userStorageProvider;

  private Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterProvider;

  private Provider<GsonConverterFactory> schedulerProvider;

  private Provider<OkHttpClient> resourceProvider;

  private Provider<ConfigurationApi> networkProvider;

  private Provider<CommentSource> httpProvider;

  private Provider<NetworkManager> navigatorProvider;

  private Provider<ConfigRepository2> presenterProvider;

  private Provider<ConfigLoader> interactorProvider;

  private Provider<ConfigApi> viewModelProvider;

  private Provider<LinkResolver2> dataProvider;

  private Provider<ConfigLinkInteractor> mapperProvider;

  private Provider<CommentsRepository> sourceProvider;

  private Provider<ru.fenroria.news.lib.core.Timer> analyticsProvider;

  /**
   * Kept after construction because getCommentsApi calls a provide method directly on every call
   * instead of going through a cached provider.
   */
  private final AppModule2 dataModule;

  /**
   * Supplies the external dependencies; the adapter classes below and getCommentsApi read its
   * accessors at each get, not at construction.
   */
  private final AppComponent9 appModule;

  /**
   * Private so that construction goes through Builder.build, which ensures appModule is non-null
   * and dataModule has a value.
   */
  private AppComponent7(AppModule2 dataModule, AppComponent9 appModule) {
    this.dataModule = dataModule;
    this.appModule = appModule;
    initialize(dataModule, appModule);
  }

  public static Builder builder2() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule2 dataModule, final AppComponent9 appModule) {
    this.preferencesProvider = new PreferencesProvider(appModule);
    this.appInfoProvider = new AppInfoProvider(appModule);
    // DoubleCheck caches the first result, so cacheProvider, repositoryProvider and
    // presenterProvider all share one AppPreferences instance.
    this.settingsStorageProvider = DoubleCheck.provider(AppPreferencesFactory.create(dataModule, preferencesProvider, appInfoProvider));
    this.configStoreProvider = DoubleCheck.provider(ConfigStoreFactory.create(dataModule));
    this.configStorageProvider = DoubleCheck.provider(SettingsStorageFactory.create(dataModule, preferencesProvider, configStoreProvider, appInfoProvider));
    this.sessionProvider = new SessionProvider(appModule);
    this.cacheProvider = DoubleCheck.provider(CurrencyChartViewFactory.create(dataModule, sessionProvider, settingsStorageProvider));
    this.repositoryProvider = DoubleCheck.provider(SettingsStore2Factory.create(dataModule, settingsStorageProvider, configStorageProvider, cacheProvider));
    this.userStorageProvider = DoubleCheck.provider(RequestCacheFactory.create(dataModule));
    this.callAdapterProvider = new CallAdapterProvider(appModule);
    this.schedulerProvider = new SchedulerProvider(appModule);
    this.resourceProvider = new ResourceProvider(appModule);
    this.networkProvider = DoubleCheck.provider(ConfigurationApiFactory.create(dataModule, callAdapterProvider, schedulerProvider, resourceProvider));
    this.httpProvider = DoubleCheck.provider(CommentSourceFactory.create(dataModule, networkProvider));
    this.navigatorProvider = new NavigatorProvider(appModule);
    this.presenterProvider = DoubleCheck.provider(ConfigRepository2Factory.create(dataModule, configStorageProvider, userStorageProvider, settingsStorageProvider, httpProvider, navigatorProvider));
    // Not wrapped in DoubleCheck, so each get builds a new ConfigLoader; its only consumer here is
    // the scoped viewModelProvider, which reads it once.
    this.interactorProvider = ConfigLoaderFactory.create(dataModule, presenterProvider);
    this.viewModelProvider = DoubleCheck.provider(ConfigApiFactory.create(dataModule, interactorProvider));
    this.dataProvider = DoubleCheck.provider(LinkResolver2Factory.create(dataModule));
    // Also unscoped; its only consumer here is the scoped sourceProvider, so a single instance
    // ends up inside the shared CommentsRepository.
    this.mapperProvider = ConfigLinkInteractorFactory.create(dataModule, presenterProvider, dataProvider);
    this.sourceProvider = DoubleCheck.provider(CommentsRepositoryFactory.create(dataModule, mapperProvider));
    // Reuses configStoreProvider, so the Timer and SettingsStorage see the same ConfigStore.
    this.analyticsProvider = DoubleCheck.provider(TimerFactory.create(dataModule, configStoreProvider));
  }

  @Override
  public ru.fenroria.news.lib.core.Timer getCore() {
    return analyticsProvider.get();
  }

  @Override
  public ConfigApi getConfigApi() {
    return viewModelProvider.get();
  }

  @Override
  public SettingsStore2 getUserApi() {
    return repositoryProvider.get();
  }

  @Override
  public LinkResolver getCommentsApi() {
    // Builds a fresh LinkResolver on every call, and only the CommentsRepository inside it is
    // shared. Both scheduler accessors are read on each call, and a null from either makes
    // checkNotNullFromComponent throw NullPointerException.
    return LinkResolverFactory.provide(dataModule, Preconditions.checkNotNullFromComponent(appModule.ioScheduler()), Preconditions.checkNotNullFromComponent(appModule.uiScheduler()), sourceProvider.get());
  }

  @Override
  public CommentsRepository getDigestApi() {
    return sourceProvider.get();
  }

  /**
   * Collects the two modules. Its setters reject null at once and may be called in any order
   * before build.
   */
  public static final class Builder {
    private AppModule2 dataModule;

    private AppComponent9 appModule;

    private Builder() {
    }

    public AppComponent build() {
      // dataModule is optional: when it was never set, a default AppModule2 is created here.
      if (dataModule == null) {
        this.dataModule = new AppModule2();
      }
      // appModule has no default, so build throws IllegalStateException if it was never set.
      Preconditions.checkBuilderRequirement(appModule, AppComponent9.class);
      return new AppComponent7(dataModule, appModule);
    }

    public Builder appModule(AppComponent9 appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(AppModule2 dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }

  /**
   * Each adapter of this kind delegates every get to one appModule accessor without caching, and
   * throws NullPointerException if that accessor returns null. The classes below repeat the
   * pattern.
   */
  private static final class PreferencesProvider implements Provider<SharedPreferences> {
    private final AppComponent9 appModule;

    PreferencesProvider(AppComponent9 appModule) {
      this.appModule = appModule;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(appModule.sharedPreferences());
    }
  }

  private static final class AppInfoProvider implements Provider<ru.fenroria.news.lib.core.AppConfig> {
    private final AppComponent9 appModule;

    AppInfoProvider(AppComponent9 appModule) {
      this.appModule = appModule;
    }

    @Override
    public ru.fenroria.news.lib.core.AppConfig get() {
      return Preconditions.checkNotNullFromComponent(appModule.appConfig());
    }
  }

  private static final class SessionProvider implements Provider<StateHolder> {
    private final AppComponent9 appModule;

    SessionProvider(AppComponent9 appModule) {
      this.appModule = appModule;
    }

    @Override
    public StateHolder get() {
      return Preconditions.checkNotNullFromComponent(appModule.networkMonitor());
    }
  }

  private static final class CallAdapterProvider implements Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> {
    private final AppComponent9 appModule;

    CallAdapterProvider(AppComponent9 appModule) {
      this.appModule = appModule;
    }

    @Override
    public retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory get() {
      return Preconditions.checkNotNullFromComponent(appModule.rxCallAdapterFactory());
    }
  }

  private static final class SchedulerProvider implements Provider<GsonConverterFactory> {
    private final AppComponent9 appModule;

    SchedulerProvider(AppComponent9 appModule) {
      this.appModule = appModule;
    }

    @Override
    public GsonConverterFactory get() {
      return Preconditions.checkNotNullFromComponent(appModule.apiService());
    }
  }

  private static final class ResourceProvider implements Provider<OkHttpClient> {
    private final AppComponent9 appModule;

    ResourceProvider(AppComponent9 appModule) {
      this.appModule = appModule;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNullFromComponent(appModule.okHttpClient());
    }
  }

  private static final class NavigatorProvider implements Provider<NetworkManager> {
    private final AppComponent9 appModule;

    NavigatorProvider(AppComponent9 appModule) {
      this.appModule = appModule;
    }

    @Override
    public NetworkManager get() {
      return Preconditions.checkNotNullFromComponent(appModule.cacheManager());
    }
  }
}
