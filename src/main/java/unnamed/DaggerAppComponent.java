/*
 * Builds the core object graph that the feature components draw on. Builder requires AppModule and
 * NetworkModule and defaults SchedulersProvider. The constructor calls initialize, which lays down
 * providers in dependency order. The REST OkHttpClient is made from logging and user-agent
 * interceptors. The socket chain runs from shared preferences and app config to the config web
 * socket, then a separate web-socket OkHttpClient, then, with a backoff strategy, one Scarlet per
 * socket service. The schedulers, thumbnail loader, download requester and StartupServices are
 * produced again on every getter call.
 */
package unnamed;

import android.content.SharedPreferences;
import com.tinder.scarlet.retry.ExponentialBackoffStrategy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import ru.fenroria.news.lib.core.AppConfig;
import ru.fenroria.news.lib.core.entity.ScrollController;
import ru.fenroria.news.lib.core.entity.ThemePreferences;
import ru.fenroria.news.lib.core.entity.ThumbnailLoader;
import ru.fenroria.news.lib.core.websocket.CommentSocketService;
import ru.fenroria.news.lib.core.websocket.ConfigWebSocket;
import ru.fenroria.news.lib.core.websocket.HotNewsSocketService;

/**
 * The app's core graph (CoreApp.coreApplicationComponent), wired from AppModule, SchedulersProvider
 * and NetworkModule. The feature components take their shared objects from its getters. Provider
 * fields wrapped by DoubleCheck keep one instance; the others call their module on every get.
 */
public final class DaggerAppComponent implements AppComponent6 {
  /**
   * Not wrapped in DoubleCheck: every get(), from getDatabase or from the config web socket's
   * lambda, calls provideAppConfig again.
   */
  private Provider<AppConfig> appConfigProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<RxJava2CallAdapterFactory> callAdapterProvider;

  private Provider<GsonConverterFactory> converterProvider;

  private Provider<OkHttpClient> httpClientProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<StateHolder> stateHolderProvider;

  private Provider<FeedContainerStore> feedContainerStoreProvider;

  private Provider<ScrollController> scrollControllerProvider;

  private Provider<ConfigWebSocket> configWebSocketProvider;

  /**
   * A second OkHttpClient, separate from httpClientProvider and built from the config web socket,
   * which the two Scarlet instances use.
   */
  private Provider<OkHttpClient> webSocketHttpClientProvider;

  /**
   * Not memoized, so the hot-news and comment Scarlets each receive their own
   * createBackoffStrategy result.
   */
  private Provider<ExponentialBackoffStrategy> backoffStrategyProvider;

  private Provider<HotNewsSocketService> hotNewsSocketServiceProvider;

  private Provider<CommentSocketService> commentSocketServiceProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AppRateConfig> appRateConfigProvider;

  private Provider<RatingContract> appRateControllerProvider;

  private Provider<ThemePreferences> themePreferencesProvider;

  private final AppModule appModule;

  private final SchedulersProvider schedulersProvider;

  private final NetworkModule networkModule;

  /**
   * schedulersProvider is not passed to initialize because no provider there reads it; the two
   * scheduler getters call it directly.
   */
  private DaggerAppComponent(AppModule appModule, SchedulersProvider schedulersProvider,
      NetworkModule networkModule) {
    this.appModule = appModule;
    this.schedulersProvider = schedulersProvider;
    this.networkModule = networkModule;
    initialize(appModule, networkModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: a provider must be assigned before a later line reads it.
   */
  private void initialize(final AppModule appModule, final NetworkModule networkModule) {
    this.appConfigProvider = () -> appModule.provideAppConfig();
    this.sharedPreferencesProvider = DoubleCheck.provider(() -> appModule.provideSharedPreferences());
    this.callAdapterProvider = DoubleCheck.provider(() -> appModule.createRxJavaCallAdapterFactory());
    this.converterProvider = DoubleCheck.provider(() -> appModule.createRetrofit());
    // Both interceptors are created inside the memoized lambda, so they are built once, together
    // with the client.
    this.httpClientProvider = DoubleCheck.provider(() -> networkModule.createHttpClient(networkModule.createLoggingInterceptor(), networkModule.createUserAgentInterceptor()));
    this.networkManagerProvider = DoubleCheck.provider(() -> appModule.createNetworkManager());
    this.stateHolderProvider = DoubleCheck.provider(() -> appModule.createStateHolder());
    this.feedContainerStoreProvider = DoubleCheck.provider(() -> appModule.createFeedContainerStore());
    this.scrollControllerProvider = DoubleCheck.provider(() -> appModule.createScrollController());
    // A worked order: the first getHotNewsSocketService() builds this config, then the web-socket
    // client, then the Scarlet and the service. A later getCommentSocketService() reuses the
    // config and client, and only a new backoff strategy and Scarlet are created.
    this.configWebSocketProvider = DoubleCheck.provider(() -> appModule.createConfigWebSocket(sharedPreferencesProvider.get(), appConfigProvider.get()));
    this.webSocketHttpClientProvider = DoubleCheck.provider(() -> appModule.createWebSocketHttpClient(configWebSocketProvider.get()));
    this.backoffStrategyProvider = () -> appModule.createBackoffStrategy();
    // createHotNewsScarlet runs inside the memoized lambda, so each service wraps exactly one
    // Scarlet for the component's lifetime.
    this.hotNewsSocketServiceProvider = DoubleCheck.provider(() -> appModule.createHotNewsSocketService(appModule.createHotNewsScarlet(webSocketHttpClientProvider.get(), backoffStrategyProvider.get(), configWebSocketProvider.get())));
    this.commentSocketServiceProvider = DoubleCheck.provider(() -> appModule.createCommentSocketService(appModule.createCommentScarlet(webSocketHttpClientProvider.get(), backoffStrategyProvider.get(), configWebSocketProvider.get())));
    this.analyticsProvider = DoubleCheck.provider(() -> appModule.createAnalytics(sharedPreferencesProvider.get()));
    // The item store is not kept on its own; it exists only inside the AppRateConfig, which is
    // built once.
    this.appRateConfigProvider = DoubleCheck.provider(() -> appModule.createAppRateConfig(appModule.createItemStore(sharedPreferencesProvider.get())));
    // The rating contract receives the same AppRateConfig instance that getRouterStore returns.
    this.appRateControllerProvider = DoubleCheck.provider(() -> appModule.createRatingContract(appModule.createRatingAnalytics(), appRateConfigProvider.get()));
    this.themePreferencesProvider = DoubleCheck.provider(() -> appModule.createThemePreferences(sharedPreferencesProvider.get()));
  }

  @Override
  public RxJava2CallAdapterFactory getCallAdapterFactory() {
    return callAdapterProvider.get();
  }

  @Override
  public GsonConverterFactory getConverterFactory() {
    return converterProvider.get();
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return httpClientProvider.get();
  }

  @Override
  public Scheduler getJobScheduler() {
    // checkNotNullFromProvides throws NullPointerException if ioScheduler() returns null. The
    // scheduler is fetched on each call rather than stored here.
    return Preconditions.checkNotNullFromProvides(schedulersProvider.ioScheduler());
  }

  @Override
  public Scheduler getUiScheduler() {
    return Preconditions.checkNotNullFromProvides(schedulersProvider.mainScheduler());
  }

  @Override
  public NetworkManager getNetworkManager() {
    return networkManagerProvider.get();
  }

  @Override
  public StateHolder getConfigStore() {
    return stateHolderProvider.get();
  }

  @Override
  public FeedContainerStore getCiceroneHolder() {
    return feedContainerStoreProvider.get();
  }

  @Override
  public AppConfig getDatabase() {
    return appConfigProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public ScrollController getUserEntity() {
    return scrollControllerProvider.get();
  }

  @Override
  public CommentSocketService getCommentSocketService() {
    return commentSocketServiceProvider.get();
  }

  @Override
  public Analytics getAuthStore() {
    return analyticsProvider.get();
  }

  @Override
  public RatingContract getNotificationStore() {
    return appRateControllerProvider.get();
  }

  @Override
  public ThemePreferences getSettingsEntity() {
    return themePreferencesProvider.get();
  }

  @Override
  public ThumbnailLoader getAppEntity() {
    // createThumbnailLoader is called on every get; the component keeps no loader.
    return appModule.createThumbnailLoader();
  }

  @Override
  public AppRateConfig getRouterStore() {
    return appRateConfigProvider.get();
  }

  @Override
  public HotNewsSocketService getHotNewsSocketService() {
    return hotNewsSocketServiceProvider.get();
  }

  @Override
  public PermissionRequester getWalletStore() {
    return appModule.createDownloadRequester();
  }

  @Override
  public StartupServices getStartupServices() {
    // Each call returns a new StartupServices; nothing is shared between callers.
    return new StartupServices();
  }

  public static final class Builder {
    private AppModule appModule;

    private SchedulersProvider schedulersProvider;

    private NetworkModule networkModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException right away, so a null module is never stored and
      // build() only has to detect a setter that was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder schedulersProvider(SchedulersProvider schedulersProvider) {
      this.schedulersProvider = Preconditions.checkNotNull(schedulersProvider);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * build() fails with IllegalStateException if appModule or networkModule was never set. An
     * unset schedulersProvider is replaced by a new SchedulersProvider.
     */
    public AppComponent6 build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      if (schedulersProvider == null) {
        this.schedulersProvider = new SchedulersProvider();
      }
      return new DaggerAppComponent(appModule, schedulersProvider, networkModule);
    }
  }
}
