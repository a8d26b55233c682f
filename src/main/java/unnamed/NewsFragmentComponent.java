/*
 * Assembles a news feature's objects and fills the fields of its fragments, activities and
 * migration workers. A Builder takes a ServiceModule and an AppComponent11, and the constructor
 * keeps both and then calls initialize. Initialize assigns each Provider field in dependency order
 * and wraps most of them in DoubleCheck, so each of those yields one shared instance per
 * component. Each public NewsComponent inject method forwards to a private one that hands values
 * to the target's injector helpers. Those values come from the cached providers, from create
 * methods that call their factory on each use, or straight from AppComponent11 accessors checked
 * for null.
 */
package unnamed;

import android.content.SharedPreferences;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.fenroria.news.lib.core.Timer;
import ru.fenroria.news.lib.core.websocket.HotNewsSocketService;
import ru.fenroria.news.lib.news.data.migration.FontankaDbHelper;
import ru.fenroria.news.lib.news.data.migration.FontankaMigrationWorker;
import ru.fenroria.news.lib.news.data.migration.FontankaMigrationWorker_MembersInjector;
import ru.fenroria.news.lib.news.data.migration.NgsDbHelper;
import ru.fenroria.news.lib.news.data.migration.NgsMigrationWorker;
import ru.fenroria.news.lib.news.data.migration.NgsMigrationWorker_MembersInjector;
import ru.fenroria.news.lib.news.data.migration.RugionDbHelper;
import ru.fenroria.news.lib.news.data.migration.RugionMigrationWorker;
import ru.fenroria.news.lib.news.data.migration.RugionMigrationWorker_MembersInjector;
import ru.fenroria.news.lib.news.data.storage.MenuStorage;
import ru.fenroria.news.lib.news.data.storage.NewsPreferences;
import ru.fenroria.news.lib.news.data.storage.NewsStorage;
import ru.fenroria.news.lib.news.presentation.ui.activity.ForumActivity;
import ru.fenroria.news.lib.news.presentation.ui.activity.ForumActivity_MembersInjector;
import ru.fenroria.news.lib.news.presentation.ui.activity.StoriesContainerFragment;
import ru.fenroria.news.lib.news.presentation.ui.activity.StoriesContainerFragment_MembersInjector;
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen.NewStoriesActivity;
import ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen.NewStoriesActivity_MembersInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractListFragmentInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractModularFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.AbstractPagerFragmentInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestFragmentInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestPhotoFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestPhotoFragmentInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestVideoFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.DigestVideoFragmentInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoriteFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoriteFragmentInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoritePagerFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.FavoritePagerFragmentInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.GalleryFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.GalleryFragmentInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryFragmentInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryPagerFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.HistoryPagerFragmentInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsDetailsFragmentInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsListFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsListFragmentInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsPagerFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.NewsPagerFragmentInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.SearchFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.SendMistakeFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.SendMistakeFragmentInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.SharedFragmentInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.StoriesFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.StoriesFragmentInjector;
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoViewFragment;
import ru.fenroria.news.lib.news.presentation.ui.fragment.VideoViewFragmentInjector;
import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Each component instance holds its own set of DoubleCheck providers. Two components built from
 * the same inputs share none of the objects cached in these fields, though they may share whatever
 * their AppComponent11 returns.
 */
public final class NewsFragmentComponent implements NewsComponent {
  /**
   * Cached. The newsStorage, menuStorage and appContext providers read it, so initialize assigns
   * it before any of them.
   */
  private Provider<ConfigStore> configStoreProvider;

  private Provider<NewsStorage> newsStorageProvider;

  /**
   * Not cached: each get calls AppComponent11 again. Along with dataProvider and configProvider,
   * it is read in this class only by the NewsService factory in initialize.
   */
  private Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> retrofitAdapterProvider;

  private Provider<GsonConverterFactory> dataProvider;

  private Provider<OkHttpClient> configProvider;

  /**
   * Cached. It is built from the three pass-through providers above, and newsProviderProvider is
   * its only reader here.
   */
  private Provider<NewsService> newsServiceProvider;

  private Provider<ConfigApi> configApiProvider;

  private Provider<ArticleContent> articleContentProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Cached. It is shared by the news repository, the menu repository and all three migration
   * workers, so they all receive the same instance.
   */
  private Provider<NewsProvider> newsProviderProvider;

  private Provider<NetworkManager> networkManagerProvider;

  /**
   * Its readers here are newsPreferencesProvider and interstitialAdStoreProvider. Each get asks
   * AppComponent11.preferences() afresh.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SettingsStore2> settingsStoreProvider;

  /**
   * Holds a plain factory, not a DoubleCheck, so each get runs NewsPreferencesFactory again
   * instead of returning a kept instance.
   */
  private Provider<NewsPreferences> newsPreferencesProvider;

  /**
   * The hub of this class. Most create methods call get on it, and because it is cached, all use
   * cases built here share one NewsRepository2 per component.
   */
  private Provider<NewsRepository2> newsRepositoryProvider;

  private Provider<NewsLoader> newsLoaderProvider;

  /**
   * Cached and built from appModule alone. It feeds the digest tracker, photo store, video cache,
   * video tracker, stories and history-store create methods, so they all see one SessionStorage.
   */
  private Provider<SessionStorage> digestRepositoryProvider;

  private Provider<MenuStorage> menuStorageProvider;

  private Provider<HotNewsSocketService> hotNewsSocketServiceProvider;

  private Provider<MenuRepository> menuRepositoryProvider;

  private Provider<ProgressReporter> progressReporterProvider;

  private Provider<AppRateConfig> appRateConfigProvider;

  /**
   * Cached. NewsPager, Digest, FavoritePager and HistoryPager fragments injected by the same
   * component receive one shared InterstitialAdStore.
   */
  private Provider<InterstitialAdStore> interstitialAdStoreProvider;

  /**
   * Cached. The same DetailsBuilder goes to createNewsSettings and into NewsDetailsFragment
   * through injectImageLoader, so both see one object per component.
   */
  private Provider<DetailsBuilder> detailsStateHolderProvider;

  /**
   * Like the rugion and fontanka helpers below, it is cached, and it is read only by its matching
   * migration-worker inject method.
   */
  private Provider<NgsDbHelper> ngsDbHelperProvider;

  private Provider<RugionDbHelper> rugionDbHelperProvider;

  private Provider<FontankaDbHelper> fontankaDbHelperProvider;

  /**
   * Built from the cached config store and news storage. getCoreComponent is its only reader here.
   */
  private Provider<Timer> appContextProvider;

  /**
   * Passed as the first argument to each factory call in this class, so every object built here
   * goes through it.
   */
  private final ServiceModule appModule;

  private final NewsFragmentComponent self = this;

  /**
   * Supplies the outside dependencies: schedulers, settings, preferences, network and the comments
   * and link helpers. Each accessor result is checked with checkNotNullFromComponent, which throws
   * NullPointerException when the accessor returns null.
   */
  private final AppComponent11 serviceModule;

  /**
   * Private, so Builder.build is the only way in. Both fields are set before initialize runs,
   * because the create and inject methods read appModule and serviceModule later.
   */
  private NewsFragmentComponent(ServiceModule appModuleParam,
      AppComponent11 serviceModuleParam) {
    this.appModule = appModuleParam;
    this.serviceModule = serviceModuleParam;
    // Running initialize inside the constructor means no inject method can be reached before all
    // Provider fields are assigned.
    initialize(appModuleParam, serviceModuleParam);
  }

  /**
   * Returns a new, empty Builder. Both setters must be called before build, or build fails.
   */
  public static Builder builder3() {
    return new Builder();
  }

  /**
   * Calls the factory on each invocation. Both createShareHelper and createHeaderProvider call it,
   * so one NewsDetailsFragment injection runs NewsPollUseCaseFactory twice.
   */
  private NewsPollUseCase createPreferenceStore() {
    // Like most create methods, it asks AppComponent11 for the job and UI schedulers on each call
    // and fails with NullPointerException if either is null, before the factory runs.
    return NewsPollUseCaseFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), newsRepositoryProvider.get());
  }

  /**
   * Needs only the cached SessionStorage, not the schedulers. Its one use is DigestFragment's
   * injectFontProvider.
   */
  private TheDayBundleSaver createDigestTracker() {
    return TheDayBundleSaverFactory.provide(appModule, digestRepositoryProvider.get());
  }

  /**
   * Only DigestPhotoFragment uses it, as the value for that fragment's injectRouter.
   */
  private PhotoOfTheDayRepository createPhotoStore() {
    return PhotoOfTheDayRepositoryFactory.provide(appModule, digestRepositoryProvider.get());
  }

  /**
   * Only DigestVideoFragment uses it. That fragment gets no router, unlike most others here.
   */
  private VideoBundleInteractor createVideoCache() {
    return VideoCacheFactory.provide(appModule, digestRepositoryProvider.get());
  }

  /**
   * Used by StoriesFragment, DigestFragment, NewStoriesActivity and StoriesContainerFragment. Each
   * gets its own factory call, but all share the cached NewsRepository2 and SessionStorage.
   */
  private StoriesInteractor createStoriesRepository() {
    return StoriesInteractorFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), newsRepositoryProvider.get(), digestRepositoryProvider.get());
  }

  /**
   * The only create method that reads newsLoaderProvider. DigestFragment is its single user.
   */
  private SectionsInteractor createCacheSource() {
    return CacheSourceFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), newsRepositoryProvider.get(), newsLoaderProvider.get());
  }

  private SendPollUseCase createSyncUseCase() {
    return SendPollUseCaseFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), newsRepositoryProvider.get());
  }

  /**
   * Uses the same factory and arguments as createHistoryStore. NewsDetailsFragment takes the
   * result from this method, and GalleryFragment takes it from createHistoryStore.
   */
  private GalleryListInteractor createNewsTracker() {
    return HistoryStoreFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), digestRepositoryProvider.get());
  }

  /**
   * Builds two nested values on each call, a fresh ArticleVotesInteractor and a fresh
   * NewsPollUseCase, before passing both to its own factory.
   */
  private CommentsController createShareHelper() {
    return ShareHelperFactory.provide(appModule, createRemoteSource(), createPreferenceStore());
  }

  private UserVoteContract createHeaderProvider() {
    return HeaderProviderFactory.provide(appModule, createPreferenceStore());
  }

  private MigrationInteractor createAnalyticsTracker() {
    return MigrationInteractorFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), newsRepositoryProvider.get());
  }

  /**
   * Besides the schedulers and repository, it takes the cached DetailsBuilder, the same object
   * that NewsDetailsFragment later receives through injectImageLoader.
   */
  private NewsPoller createNewsSettings() {
    return NewsSettingsFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), newsRepositoryProvider.get(), detailsStateHolderProvider.get());
  }

  private PollResultsLoader createVideoStore() {
    return PollResultsLoaderFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), newsRepositoryProvider.get());
  }

  /**
   * Also takes AppComponent11's settings store, checked for null. It is reached only through
   * createBookmarkManager.
   */
  private AutoNewsLoader createSocketSource() {
    return AutoNewsLoaderFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), newsRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(serviceModule.settingsStore()));
  }

  private FavoriteUseCase createFavoriteStore() {
    return FavoriteUseCaseFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), newsRepositoryProvider.get());
  }

  /**
   * Calls AppComponent11.preferences() and settingsStore() directly instead of going through
   * newsPreferencesProvider. The three migration workers get a NewsPreferences built this way on
   * each injection.
   */
  private NewsPreferences createLocalStorage() {
    return NewsPreferencesFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.preferences()), Preconditions.checkNotNullFromComponent(serviceModule.settingsStore()));
  }

  private HistoryInteractor createReadStore() {
    return ReadStoreFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), newsRepositoryProvider.get());
  }

  private NewsListInteractor createNewsFeed() {
    return NewsListInteractorFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), newsRepositoryProvider.get());
  }

  /**
   * Backed by the cached MenuRepository. The list fragments, NewsDetailsFragment and
   * DigestFragment each trigger a separate factory call.
   */
  private MenuUseCase createDataSource() {
    return MenuUseCaseFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), menuRepositoryProvider.get());
  }

  private GalleryListInteractor createHistoryStore() {
    return HistoryStoreFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), digestRepositoryProvider.get());
  }

  private SendMistakeUseCase createMistakeSender() {
    return SendMistakeUseCaseFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), newsRepositoryProvider.get());
  }

  private VideoBundleSaver createVideoTracker() {
    return VideoTrackerFactory.provide(appModule, digestRepositoryProvider.get());
  }

  /**
   * Both FavoriteFragment and FavoritePagerFragment use it, each through its own injectRouter
   * call.
   */
  private FavoriteInteractor createDraftStore() {
    return DraftStoreFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), newsRepositoryProvider.get());
  }

  /**
   * Wraps a freshly built AutoNewsLoader. NewsDetailsFragment and DigestFragment receive the
   * result as their video player.
   */
  private CommentsPresenter createBookmarkManager() {
    return CommentsPresenterFactory.provide(appModule, createSocketSource());
  }

  /**
   * Unlike the other use-case builders, it passes only the job scheduler, plus AppComponent11's
   * comments repository.
   */
  private NewsDetailsLoader createNewsDetailsCache() {
    return NewsDetailsCacheFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), newsRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(serviceModule.commentsRepository()));
  }

  private SetNewsReadUseCase createDetailsTracker() {
    return SetNewsReadUseCaseFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), newsRepositoryProvider.get());
  }

  private ArticleVotesInteractor createRemoteSource() {
    return RemoteSourceFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.jobScheduler()), Preconditions.checkNotNullFromComponent(serviceModule.uiScheduler()), newsRepositoryProvider.get());
  }

  /**
   * The order matters: each factory create call receives the current value of the provider fields
   * it is given. Moving a line above the assignment of a field it reads would hand that factory
   * null. For example, newsRepositoryProvider needs five fields set earlier in this method.
   */
  private void initialize(final ServiceModule appModuleParam,
      final AppComponent11 serviceModuleParam) {
    // Assigned first because the news storage, the menu storage and the appContext provider all
    // take it.
    this.configStoreProvider = DoubleCheck.provider(ConfigFactory.create(appModuleParam));
    this.newsStorageProvider = DoubleCheck.provider(NewsStorageFactory.create(appModuleParam, configStoreProvider));
    // These three pass-through providers must exist before the NewsService factory on the line
    // after them receives them.
    this.retrofitAdapterProvider = new RetrofitAdapterProvider(serviceModuleParam);
    this.dataProvider = new DataProvider(serviceModuleParam);
    this.configProvider = new ConfigProvider(serviceModuleParam);
    // DoubleCheck runs the wrapped factory on the first get and returns that same instance on
    // later gets. The same holds for each DoubleCheck-wrapped field here.
    this.newsServiceProvider = DoubleCheck.provider(NewsServiceFactory.create(appModuleParam, retrofitAdapterProvider, dataProvider, configProvider));
    this.configApiProvider = new ConfigApiProvider(serviceModuleParam);
    this.articleContentProvider = new ArticleContentProvider(serviceModuleParam);
    this.imageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(appModuleParam));
    // Combines the cached NewsService and image loader with two pass-through AppComponent11
    // providers.
    this.newsProviderProvider = DoubleCheck.provider(NewsProviderFactory.create(appModuleParam, newsServiceProvider, configApiProvider, articleContentProvider, imageLoaderProvider));
    this.networkManagerProvider = new NetworkManagerProvider(serviceModuleParam);
    this.sharedPreferencesProvider = new SharedPreferencesProvider(serviceModuleParam);
    this.settingsStoreProvider = new SettingsStoreProvider(serviceModuleParam);
    // Depends on sharedPreferencesProvider and settingsStoreProvider, assigned on the two lines
    // before it. Unlike most providers here, it is not passed through DoubleCheck.provider.
    this.newsPreferencesProvider = NewsPreferencesFactory.create(appModuleParam, sharedPreferencesProvider, settingsStoreProvider);
    // Needs the storage, the news provider, the network manager, the preferences and the settings
    // providers, all assigned above, so it must stay below them.
    this.newsRepositoryProvider = DoubleCheck.provider(NewsRepository2Factory.create(appModuleParam, newsStorageProvider, newsProviderProvider, networkManagerProvider, newsPreferencesProvider, settingsStoreProvider));
    // Reads newsRepositoryProvider, so it has to follow the line that assigns it.
    this.newsLoaderProvider = DoubleCheck.provider(NewsLoaderFactory.create(appModuleParam, newsRepositoryProvider));
    // Takes no other provider, so its position among the other lines does not matter.
    this.digestRepositoryProvider = DoubleCheck.provider(DigestRepositoryFactory.create(appModuleParam));
    this.menuStorageProvider = DoubleCheck.provider(MenuStorageFactory.create(appModuleParam, configStoreProvider));
    this.hotNewsSocketServiceProvider = new HotNewsSocketServiceProvider(serviceModuleParam);
    // Reuses the cached newsProviderProvider and the pass-through network, settings and hot-news
    // socket providers. It must come after menuStorageProvider.
    this.menuRepositoryProvider = DoubleCheck.provider(MenuRepositoryFactory.create(appModuleParam, menuStorageProvider, newsProviderProvider, networkManagerProvider, settingsStoreProvider, hotNewsSocketServiceProvider));
    this.progressReporterProvider = DoubleCheck.provider(ProgressReporterFactory.create(appModuleParam));
    this.appRateConfigProvider = new AppRateConfigProvider(serviceModuleParam);
    // Reads five earlier fields, including the cached news repository, so it stays below them.
    this.interstitialAdStoreProvider = DoubleCheck.provider(InterstitialAdStoreFactory.create(appModuleParam, sharedPreferencesProvider, appRateConfigProvider, newsRepositoryProvider, settingsStoreProvider, networkManagerProvider));
    this.detailsStateHolderProvider = DoubleCheck.provider(DetailsStateHolderFactory.create(appModuleParam));
    this.ngsDbHelperProvider = DoubleCheck.provider(NgsDbHelperFactory.create(appModuleParam));
    this.rugionDbHelperProvider = DoubleCheck.provider(RugionDbHelperFactory.create(appModuleParam));
    this.fontankaDbHelperProvider = DoubleCheck.provider(FontankaDbHelperFactory.create(appModuleParam));
    // Shares the configStore and newsStorage instances with the news repository, because both read
    // the same cached providers.
    this.appContextProvider = DoubleCheck.provider(NewsCacheFactory.create(appModuleParam, configStoreProvider, newsStorageProvider));
  }

  /**
   * A plain modular fragment gets only a router. A fresh router is built for each call.
   */
  private AbstractModularFragment injectBaseFragment(AbstractModularFragment instance) {
    SharedFragmentInjector.injectRouter(instance, getRouter());
    return instance;
  }

  /**
   * The AbstractListFragmentInjector calls fill the base list fields first, then
   * FavoriteFragmentInjector fills its own. The two injectSettings calls go to different helpers
   * and take different values: the link resolver and the settings store.
   */
  private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
    AbstractListFragmentInjector.injectPresenter(instance, getRouter());
    AbstractListFragmentInjector.injectArticleMapper(instance, createDataSource());
    AbstractListFragmentInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(serviceModule.linkResolver()));
    FavoriteFragmentInjector.injectDateFormatter(instance, Preconditions.checkNotNullFromComponent(serviceModule.stateHolder()));
    FavoriteFragmentInjector.injectNetworkState(instance, createFavoriteStore());
    FavoriteFragmentInjector.injectRouter(instance, createDraftStore());
    FavoriteFragmentInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(serviceModule.settingsStore()));
    return instance;
  }

  /**
   * NewsPagerFragment gets a fresh NewsListInteractor and router on each injection, but the ad
   * store is the per-component shared instance.
   */
  private NewsPagerFragment injectNewsPagerFragment(NewsPagerFragment instance) {
    AbstractPagerFragmentInjector.injectBottomNavigationController(instance, Preconditions.checkNotNullFromComponent(serviceModule.scrollController()));
    NewsPagerFragmentInjector.injectRouter(instance, createNewsFeed());
    NewsPagerFragmentInjector.injectPresenter(instance, getRouter());
    NewsPagerFragmentInjector.injectAdStore(instance, interstitialAdStoreProvider.get());
    return instance;
  }

  /**
   * The news provider, the news storage and the NGS helper are the cached instances; only the
   * migration storage comes from a new createLocalStorage call.
   */
  private NgsMigrationWorker injectNgsMigrationWorker(NgsMigrationWorker instance) {
    NgsMigrationWorker_MembersInjector.injectNewsProvider(instance, newsProviderProvider.get());
    NgsMigrationWorker_MembersInjector.injectNewsStorage(instance, newsStorageProvider.get());
    NgsMigrationWorker_MembersInjector.injectMigrationStorage(instance, createLocalStorage());
    NgsMigrationWorker_MembersInjector.injectNgsMigrationDbHelper(instance, ngsDbHelperProvider.get());
    return instance;
  }

  /**
   * The largest injection here, with 26 calls. Example: one call invokes getRouter once and
   * createPreferenceStore twice, via createShareHelper and createHeaderProvider. It also builds a
   * fresh AutoNewsLoader inside createBookmarkManager, while detailsStateHolder and
   * progressReporter come from their caches.
   */
  private NewsDetailsFragment injectNewsDetailsFragment(NewsDetailsFragment instance) {
    NewsDetailsFragmentInjector.injectPresenter(instance, getRouter());
    NewsDetailsFragmentInjector.injectRepository(instance, createNewsDetailsCache());
    NewsDetailsFragmentInjector.injectThemeProvider(instance, createNewsTracker());
    NewsDetailsFragmentInjector.injectNetworkState(instance, createFavoriteStore());
    NewsDetailsFragmentInjector.injectUserSession(instance, createDetailsTracker());
    NewsDetailsFragmentInjector.injectSettingsStore(instance, Preconditions.checkNotNullFromComponent(serviceModule.linkResolver()));
    NewsDetailsFragmentInjector.injectNavigator(instance, createNewsSettings());
    NewsDetailsFragmentInjector.injectArticleMapper(instance, createDataSource());
    NewsDetailsFragmentInjector.injectBookmarks(instance, createVideoStore());
    NewsDetailsFragmentInjector.injectFontProvider(instance, createSyncUseCase());
    NewsDetailsFragmentInjector.injectDateFormatter(instance, Preconditions.checkNotNullFromComponent(serviceModule.stateHolder()));
    // These three factories take only appModule, so nothing cached or from AppComponent11 is
    // involved.
    NewsDetailsFragmentInjector.injectShareLinks(instance, ShareLinksFactory.provide(appModule));
    NewsDetailsFragmentInjector.injectScrollState(instance, ScrollStateFactory.provide(appModule));
    NewsDetailsFragmentInjector.injectReadingPosition(instance, ReadingPositionFactory.provide(appModule));
    NewsDetailsFragmentInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(serviceModule.settingsStore()));
    NewsDetailsFragmentInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(serviceModule.authFacade()));
    NewsDetailsFragmentInjector.injectImageLoader(instance, detailsStateHolderProvider.get());
    NewsDetailsFragmentInjector.injectCommentsLogic(instance, Preconditions.checkNotNullFromComponent(serviceModule.commentsController()));
    NewsDetailsFragmentInjector.injectTracker(instance, progressReporterProvider.get());
    NewsDetailsFragmentInjector.injectCommentsCache(instance, Preconditions.checkNotNullFromComponent(serviceModule.appRateController()));
    NewsDetailsFragmentInjector.injectNewsStore(instance, Preconditions.checkNotNullFromComponent(serviceModule.downloadRequester()));
    NewsDetailsFragmentInjector.injectVideoPlayer(instance, createBookmarkManager());
    NewsDetailsFragmentInjector.injectShareHelper(instance, createShareHelper());
    NewsDetailsFragmentInjector.injectAnalytics(instance, createHeaderProvider());
    NewsDetailsFragmentInjector.injectAdsLoader(instance, AdsLoaderFactory.provide(appModule));
    NewsDetailsFragmentInjector.injectAdsUnitStorage(instance, SliderAdSourceFactory.provide(appModule));
    return instance;
  }

  /**
   * Same shape as the NGS worker, except for the Rugion database helper it receives.
   */
  private RugionMigrationWorker injectRugionMigrationWorker(RugionMigrationWorker instance) {
    RugionMigrationWorker_MembersInjector.injectNewsProvider(instance, newsProviderProvider.get());
    RugionMigrationWorker_MembersInjector.injectNewsStorage(instance, newsStorageProvider.get());
    RugionMigrationWorker_MembersInjector.injectMigrationStorage(instance, createLocalStorage());
    RugionMigrationWorker_MembersInjector.injectRugionMigrationDbHelper(instance, rugionDbHelperProvider.get());
    return instance;
  }

  /**
   * The list source comes from createHistoryStore. The progress reporter is the shared cached one.
   */
  private GalleryFragment injectGalleryFragment(GalleryFragment instance) {
    GalleryFragmentInjector.injectPresenter(instance, getRouter());
    GalleryFragmentInjector.injectRouter(instance, createHistoryStore());
    GalleryFragmentInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(serviceModule.linkResolver()));
    GalleryFragmentInjector.injectTracker(instance, progressReporterProvider.get());
    return instance;
  }

  /**
   * The base list fields are filled as in FavoriteFragment, followed by a fresh HistoryInteractor.
   */
  private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
    AbstractListFragmentInjector.injectPresenter(instance, getRouter());
    AbstractListFragmentInjector.injectArticleMapper(instance, createDataSource());
    AbstractListFragmentInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(serviceModule.linkResolver()));
    HistoryFragmentInjector.injectRouter(instance, createReadStore());
    HistoryFragmentInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(serviceModule.settingsStore()));
    return instance;
  }

  /**
   * Receives AppComponent11's network manager through injectListAdapter, checked for null.
   */
  private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
    AbstractListFragmentInjector.injectPresenter(instance, getRouter());
    AbstractListFragmentInjector.injectArticleMapper(instance, createDataSource());
    AbstractListFragmentInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(serviceModule.linkResolver()));
    NewsListFragmentInjector.injectRouter(instance, createNewsFeed());
    NewsListFragmentInjector.injectListAdapter(instance, Preconditions.checkNotNullFromComponent(serviceModule.networkManager()));
    NewsListFragmentInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(serviceModule.settingsStore()));
    return instance;
  }

  /**
   * Runs the same calls as injectNewsListFragment, including the NewsListFragmentInjector helpers,
   * so the search and news list screens get identically built values.
   */
  private SearchFragment injectSearchFragment2(SearchFragment instance) {
    AbstractListFragmentInjector.injectPresenter(instance, getRouter());
    AbstractListFragmentInjector.injectArticleMapper(instance, createDataSource());
    AbstractListFragmentInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(serviceModule.linkResolver()));
    NewsListFragmentInjector.injectRouter(instance, createNewsFeed());
    NewsListFragmentInjector.injectListAdapter(instance, Preconditions.checkNotNullFromComponent(serviceModule.networkManager()));
    NewsListFragmentInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(serviceModule.settingsStore()));
    return instance;
  }

  /**
   * A single fresh StoriesInteractor, backed by the cached repositories, is all this fragment
   * receives.
   */
  private StoriesFragment injectStoriesFragment(StoriesFragment instance) {
    StoriesFragmentInjector.injectStoriesStore(instance, createStoriesRepository());
    return instance;
  }

  private VideoViewFragment injectVideoViewFragment(VideoViewFragment instance) {
    VideoViewFragmentInjector.injectPresenter(instance, getRouter());
    VideoViewFragmentInjector.injectBottomNavigationController(instance, Preconditions.checkNotNullFromComponent(serviceModule.scrollController()));
    return instance;
  }

  /**
   * The presenter and the mistake sender are built per call. The scroll controller comes from
   * AppComponent11.
   */
  private SendMistakeFragment injectSendMistakeFragment2(SendMistakeFragment instance) {
    SendMistakeFragmentInjector.injectPresenter(instance, getRouter());
    SendMistakeFragmentInjector.injectMistakeSender(instance, createMistakeSender());
    SendMistakeFragmentInjector.injectBottomNavigationController(instance, Preconditions.checkNotNullFromComponent(serviceModule.scrollController()));
    return instance;
  }

  /**
   * Only the network checker is filled, straight from AppComponent11.
   */
  private ForumActivity injectForumActivity(ForumActivity instance) {
    ForumActivity_MembersInjector.injectInternetChecker(instance, Preconditions.checkNotNullFromComponent(serviceModule.networkManager()));
    return instance;
  }

  /**
   * Fills 16 fields. Most are built fresh per call, but the progress reporter and the ad store are
   * the cached per-component instances shared with other screens.
   */
  private DigestFragment injectDigestFragment(DigestFragment instance) {
    DigestFragmentInjector.injectPresenter(instance, getRouter());
    DigestFragmentInjector.injectRepository(instance, createCacheSource());
    DigestFragmentInjector.injectCommentsSettings(instance, Preconditions.checkNotNullFromComponent(serviceModule.commentsController()));
    DigestFragmentInjector.injectFontProvider(instance, createDigestTracker());
    DigestFragmentInjector.injectNetworkState(instance, createVideoTracker());
    DigestFragmentInjector.injectSettingsStore(instance, Preconditions.checkNotNullFromComponent(serviceModule.linkResolver()));
    DigestFragmentInjector.injectNavigator(instance, createAnalyticsTracker());
    DigestFragmentInjector.injectStoriesStore(instance, createStoriesRepository());
    DigestFragmentInjector.injectArticleMapper(instance, createDataSource());
    DigestFragmentInjector.injectDateFormatter(instance, Preconditions.checkNotNullFromComponent(serviceModule.stateHolder()));
    DigestFragmentInjector.injectTracker(instance, progressReporterProvider.get());
    DigestFragmentInjector.injectVideoPlayer(instance, createBookmarkManager());
    DigestFragmentInjector.injectBookmarks(instance, DigestBookmarksFactory.provide(appModule));
    DigestFragmentInjector.injectReadingPosition(instance, DigestReadingPositionFactory.provide(appModule));
    DigestFragmentInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(serviceModule.settingsStore()));
    DigestFragmentInjector.injectAdStore(instance, interstitialAdStoreProvider.get());
    return instance;
  }

  /**
   * Shares its FavoriteInteractor factory with FavoriteFragment, but gets a separate result from
   * each call.
   */
  private FavoritePagerFragment injectFavoritePagerFragment(FavoritePagerFragment instance) {
    AbstractPagerFragmentInjector.injectBottomNavigationController(instance, Preconditions.checkNotNullFromComponent(serviceModule.scrollController()));
    FavoritePagerFragmentInjector.injectRouter(instance, createDraftStore());
    FavoritePagerFragmentInjector.injectPresenter(instance, getRouter());
    FavoritePagerFragmentInjector.injectAdStore(instance, interstitialAdStoreProvider.get());
    return instance;
  }

  /**
   * Uses the same HistoryInteractor factory as HistoryFragment, with a fresh call per injection.
   */
  private HistoryPagerFragment injectHistoryPagerFragment(HistoryPagerFragment instance) {
    AbstractPagerFragmentInjector.injectBottomNavigationController(instance, Preconditions.checkNotNullFromComponent(serviceModule.scrollController()));
    HistoryPagerFragmentInjector.injectRouter(instance, createReadStore());
    HistoryPagerFragmentInjector.injectPresenter(instance, getRouter());
    HistoryPagerFragmentInjector.injectAdStore(instance, interstitialAdStoreProvider.get());
    return instance;
  }

  private NewStoriesActivity injectNewStoriesActivity(NewStoriesActivity instance) {
    NewStoriesActivity_MembersInjector.injectGetStoriesInteractor(instance, createStoriesRepository());
    return instance;
  }

  /**
   * Follows the NGS and Rugion pattern, passing the cached Fontanka database helper through
   * FontankaMigrationWorker_MembersInjector.
   */
  private FontankaMigrationWorker injectFontankaMigrationWorker(FontankaMigrationWorker instance) {
    FontankaMigrationWorker_MembersInjector.injectNewsProvider(instance, newsProviderProvider.get());
    FontankaMigrationWorker_MembersInjector.injectNewsStorage(instance, newsStorageProvider.get());
    FontankaMigrationWorker_MembersInjector.injectMigrationStorage(instance, createLocalStorage());
    FontankaMigrationWorker_MembersInjector.injectNgsMigrationDbHelper(instance, fontankaDbHelperProvider.get());
    return instance;
  }

  /**
   * Receives a fresh PhotoOfTheDayRepository and router, along with the shared progress reporter.
   */
  private DigestPhotoFragment injectDigestPhotoFragment(DigestPhotoFragment instance) {
    DigestPhotoFragmentInjector.injectRouter(instance, createPhotoStore());
    DigestPhotoFragmentInjector.injectPresenter(instance, getRouter());
    DigestPhotoFragmentInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(serviceModule.linkResolver()));
    DigestPhotoFragmentInjector.injectTracker(instance, progressReporterProvider.get());
    return instance;
  }

  private DigestVideoFragment injectDigestVideoFragment(DigestVideoFragment instance) {
    DigestVideoFragmentInjector.injectVideoSource(instance, createVideoCache());
    return instance;
  }

  /**
   * Like NewStoriesActivity, it gets only a fresh StoriesInteractor.
   */
  private StoriesContainerFragment injectStoriesContainerFragment(
      StoriesContainerFragment instance) {
    StoriesContainerFragment_MembersInjector.injectStoriesInteractor(instance, createStoriesRepository());
    return instance;
  }

  /**
   * Each public inject method forwards to its private counterpart and discards the returned
   * instance, because the fields are filled in place.
   */
  @Override
  public void injectSearch(SearchFragment searchFragment) {
    injectSearchFragment2(searchFragment);
  }

  @Override
  public void injectDigest(DigestFragment digestFragment) {
    injectDigestFragment(digestFragment);
  }

  @Override
  public void injectDigestVideo(DigestVideoFragment digestVideoFragment) {
    injectDigestVideoFragment(digestVideoFragment);
  }

  @Override
  public void injectNewStories(NewStoriesActivity newStoriesActivity) {
    injectNewStoriesActivity(newStoriesActivity);
  }

  @Override
  public void injectSendMistake(SendMistakeFragment sendMistakeFragment) {
    injectSendMistakeFragment2(sendMistakeFragment);
  }

  /**
   * Satisfies NewsComponent by delegating, so callers get a new router on each call, just as the
   * inject methods do.
   */
  @Override
  public Router router() {
    return getRouter();
  }

  /**
   * Not cached: each call asks AppComponent11 for the feed container store, checks it for null and
   * runs RouterFactory again.
   */
  public Router getRouter() {
    return RouterFactory.provide(appModule, Preconditions.checkNotNullFromComponent(serviceModule.feedContainerStore()));
  }

  @Override
  public void injectNewsPager(NewsPagerFragment instance) {
    injectNewsPagerFragment(instance);
  }

  @Override
  public void injectPlainFragment(AbstractModularFragment instance) {
    injectBaseFragment(instance);
  }

  @Override
  public void injectGallery(GalleryFragment instance) {
    injectGalleryFragment(instance);
  }

  @Override
  public void injectStories(StoriesFragment instance) {
    injectStoriesFragment(instance);
  }

  /**
   * The three injectMigrationWorker overloads are chosen by the argument's static type: NGS,
   * Rugion or Fontanka.
   */
  @Override
  public void injectMigrationWorker(NgsMigrationWorker instance) {
    injectNgsMigrationWorker(instance);
  }

  @Override
  public void injectHistory(HistoryFragment instance) {
    injectHistoryFragment(instance);
  }

  @Override
  public void injectStoriesContainer(StoriesContainerFragment instance) {
    injectStoriesContainerFragment(instance);
  }

  @Override
  public void injectFavorite(FavoriteFragment instance) {
    injectFavoriteFragment(instance);
  }

  @Override
  public void injectNewsDetails(NewsDetailsFragment instance) {
    injectNewsDetailsFragment(instance);
  }

  @Override
  public void injectMigrationWorker(RugionMigrationWorker instance) {
    injectRugionMigrationWorker(instance);
  }

  /**
   * Returns the single cached instance built from the config store and news storage.
   */
  @Override
  public Timer getCoreComponent() {
    return appContextProvider.get();
  }

  @Override
  public void injectMigrationWorker(FontankaMigrationWorker instance) {
    injectFontankaMigrationWorker(instance);
  }

  @Override
  public void injectFavoritePager(FavoritePagerFragment instance) {
    injectFavoritePagerFragment(instance);
  }

  @Override
  public void injectHistoryPager(HistoryPagerFragment instance) {
    injectHistoryPagerFragment(instance);
  }

  @Override
  public void injectVideoView(VideoViewFragment instance) {
    injectVideoViewFragment(instance);
  }

  @Override
  public void injectForum(ForumActivity instance) {
    injectForumActivity(instance);
  }

  @Override
  public void injectDigestPhoto(DigestPhotoFragment instance) {
    injectDigestPhotoFragment(instance);
  }

  @Override
  public void injectNewsList(NewsListFragment instance) {
    injectNewsListFragment(instance);
  }

  /**
   * Holds the two inputs until build. The setters can be called in either order.
   */
  public static final class Builder {
    private ServiceModule appModule;

    private AppComponent11 serviceModule;

    private Builder() {
    }

    /**
     * Both values are passed to Preconditions.checkBuilderRequirement with their class before the component is constructed, so
     * both setters are expected to have been called. Each build returns a new component, and each
     * such component runs initialize again.
     */
    public NewsComponent build() {
      Preconditions.checkBuilderRequirement(appModule, ServiceModule.class);
      Preconditions.checkBuilderRequirement(serviceModule, AppComponent11.class);
      return new NewsFragmentComponent(appModule, serviceModule);
    }

    /**
     * Preconditions.checkNotNull rejects a null argument at once with NullPointerException. A
     * second call replaces the earlier value.
     */
    public Builder setServiceModule(AppComponent11 serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Same rule as setServiceModule: null fails immediately, and the last value set wins.
     */
    public Builder setAppModule(ServiceModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Each pass-through provider below keeps only the AppComponent11 and calls the matching accessor
   * on every get, so any caching is left to AppComponent11.
   */
  private static final class AppRateConfigProvider implements Provider<AppRateConfig> {
    private final AppComponent11 component;

    AppRateConfigProvider(AppComponent11 component) {
      this.component = component;
    }

    @Override
    public AppRateConfig get() {
      return Preconditions.checkNotNullFromComponent(component.appRateConfig());
    }
  }

  /**
   * Read only by the cached menu repository's factory.
   */
  private static final class HotNewsSocketServiceProvider implements Provider<HotNewsSocketService> {
    private final AppComponent11 component;

    HotNewsSocketServiceProvider(AppComponent11 component) {
      this.component = component;
    }

    @Override
    public HotNewsSocketService get() {
      return Preconditions.checkNotNullFromComponent(component.hotNewsSocketService());
    }
  }

  /**
   * Shared by the news preferences, news repository, menu repository and ad store providers built
   * in initialize.
   */
  private static final class SettingsStoreProvider implements Provider<SettingsStore2> {
    private final AppComponent11 component;

    SettingsStoreProvider(AppComponent11 component) {
      this.component = component;
    }

    @Override
    public SettingsStore2 get() {
      return Preconditions.checkNotNullFromComponent(component.settingsStore());
    }
  }

  private static final class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final AppComponent11 component;

    SharedPreferencesProvider(AppComponent11 component) {
      this.component = component;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(component.preferences());
    }
  }

  /**
   * The cached repositories and the ad store receive this wrapper, not a fixed NetworkManager.
   */
  private static final class NetworkManagerProvider implements Provider<NetworkManager> {
    private final AppComponent11 component;

    NetworkManagerProvider(AppComponent11 component) {
      this.component = component;
    }

    @Override
    public NetworkManager get() {
      return Preconditions.checkNotNullFromComponent(component.networkManager());
    }
  }

  private static final class ArticleContentProvider implements Provider<ArticleContent> {
    private final AppComponent11 component;

    ArticleContentProvider(AppComponent11 component) {
      this.component = component;
    }

    @Override
    public ArticleContent get() {
      return Preconditions.checkNotNullFromComponent(component.articleContent());
    }
  }

  private static final class ConfigApiProvider implements Provider<ConfigApi> {
    private final AppComponent11 component;

    ConfigApiProvider(AppComponent11 component) {
      this.component = component;
    }

    @Override
    public ConfigApi get() {
      return Preconditions.checkNotNullFromComponent(component.configApi());
    }
  }

  /**
   * Despite the class name, get returns AppComponent11's OkHttpClient from config(), checked for
   * null.
   */
  private static final class ConfigProvider implements Provider<OkHttpClient> {
    private final AppComponent11 component;

    ConfigProvider(AppComponent11 component) {
      this.component = component;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNullFromComponent(component.config());
    }
  }

  /**
   * Supplies the Gson converter factory from AppComponent11.data() to the NewsService factory.
   */
  private static final class DataProvider implements Provider<GsonConverterFactory> {
    private final AppComponent11 component;

    DataProvider(AppComponent11 component) {
      this.component = component;
    }

    @Override
    public GsonConverterFactory get() {
      return Preconditions.checkNotNullFromComponent(component.data());
    }
  }

  /**
   * Supplies the RxJava2 call adapter factory that the NewsService factory receives alongside the
   * converter and client.
   */
  private static final class RetrofitAdapterProvider implements Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> {
    private final AppComponent11 component;

    RetrofitAdapterProvider(AppComponent11 component) {
      this.component = component;
    }

    @Override
    public retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory get() {
      return Preconditions.checkNotNullFromComponent(component.rxJavaCallAdapterFactory());
    }
  }
}
