/*
 * Factory methods that build the news feature's storages, repositories, interactors, presenters
 * and network service from the application context and from dependencies the caller passes in. The
 * module holds only the context, and each call constructs a new object, except getCiceroneRouter,
 * which returns the router the holder already exposes. The caller resolves the graph in order:
 * createRealmWrapper feeds the storage and cache methods, those storages and createNewsProvider
 * feed createNewsRepository, and the resulting NewsRepository2 plus a job and a UI Scheduler feed
 * most interactor methods, while createSessionStorage feeds the session helpers.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.fenroria.news.lib.core.CoreApp
import ru.fenroria.news.lib.core.Timer
import ru.fenroria.news.lib.core.ads.pager.SliderAdController
import ru.fenroria.news.lib.core.ads.pager.SliderAdSource
import ru.fenroria.news.lib.core.websocket.HotNewsSocketService
import ru.fenroria.news.lib.news.data.migration.ArchiveDbHelper
import ru.fenroria.news.lib.news.data.migration.LegacyDbHelper
import ru.fenroria.news.lib.news.data.migration.NewsDbHelper
import ru.fenroria.news.lib.news.data.storage.MenuStorage
import ru.fenroria.news.lib.news.data.storage.NewsPreferences
import ru.fenroria.news.lib.news.data.storage.NewsRealmManager
import ru.fenroria.news.lib.news.data.storage.NewsStorage
import ru.fenroria.news.lib.news.data.storage.RealmMenuStorage
import ru.fenroria.news.lib.news.data.storage.RealmNewsCache
import ru.fenroria.news.lib.news.data.storage.RealmNewsStorage
import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore
import io.reactivex.Scheduler

class ServiceModule(private val context: Context) {

    /**
     * The cache shares the same ConfigStore as the NewsStorage it wraps, so both should come from
     * one createRealmWrapper result.
     */
    fun createNewsCache(realmWrapper: ConfigStore, newsStorage: NewsStorage): Timer {
        return RealmNewsCache(realmWrapper, newsStorage)
    }

    /**
     * Takes only the job Scheduler, with no UI Scheduler, and combines the repository with the
     * CommentsRepository passed as linkFacade.
     */
    fun createNewsLinkInteractor(
        jobScheduler: Scheduler,
        newsRepository: NewsRepository2,
        linkFacade: CommentsRepository
    ): NewsLinkInteractor {
        return NewsLinkInteractor(
            jobScheduler,
            newsRepository,
            linkFacade
        )
    }

    fun createRepositoryInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        repository: NewsRepository2
    ): NewsListInteractor {
        return NewsListInteractor(
            jobScheduler,
            uiScheduler,
            repository
        )
    }

    /**
     * Builds the NewsProvider that createNewsRepository and createMenuRepository consume, so it
     * should come from createNewsApiService and createImageLoader first.
     */
    fun createNewsProvider(
        newsApiService: NewsService,
        requestFacade: ConfigApi,
        tokenAccessFacade: ArticleContent,
        imageLoader: ImageLoader
    ): NewsProvider {
        return NewsRepositoryImpl2(
            newsApiService,
            requestFacade,
            tokenAccessFacade,
            imageLoader
        )
    }

    /**
     * Combines local NewsStorage, the network-backed NewsProvider, connectivity via
     * NetworkManager, and the migration preferences into the NewsRepository2 that most interactors
     * below take.
     */
    fun createNewsRepository(
        newsStorage: NewsStorage,
        newsProvider: NewsProvider,
        networkManager: NetworkManager,
        migrationStorage: NewsPreferences,
        preferencesFacade: PreferencesFacade
    ): NewsRepository2 {
        return NewsRepositoryImpl(
            newsStorage,
            newsProvider,
            networkManager,
            migrationStorage,
            preferencesFacade
        )
    }

    fun createNewsStorage(realmWrapper: ConfigStore): NewsStorage {
        return RealmNewsStorage(realmWrapper)
    }

    /**
     * Each call gives a new helper bound to the module's context; createLegacyDbHelper and
     * createArchiveDbHelper follow the same pattern.
     */
    fun createStorageMigration(): NewsDbHelper {
        return NewsDbHelper(context)
    }

    /**
     * The presenter gets only the vote use case, which createSendVoteInteractor supplies.
     */
    fun createVoteController(sendUserVoteInteractor: NewsPollUseCase): UserVoteController {
        return UserVotePresenter(sendUserVoteInteractor)
    }

    /**
     * The application context must be a CoreApp or the cast throws ClassCastException. The id from
     * its appConfig is the only input to the manager, so stores built from this wrapper are tied
     * to that id.
     */
    fun createRealmWrapper(): ConfigStore {
        val applicationContext = context.applicationContext as CoreApp
        val id = applicationContext.appConfig.getId()
        return NewsRealmManager(id)
    }

    /**
     * Builds nothing: it returns whatever router the holder's news container exposes at call time.
     */
    fun getCiceroneRouter(ciceroneHolder: FeedContainerStore): Router {
        // The news tab's router, from the holder's news container.
        return ciceroneHolder.getNewsContainer().router
    }

    /**
     * The loader returned here is the sectionFactory argument that createSectionsInteractor
     * expects.
     */
    fun createSectionFactory(newsRepository: NewsRepository2): NewsLoader {
        return NewsFeedLoader(newsRepository)
    }

    /**
     * Returns a SendMistakeUseCase built from the two schedulers and the repository. The same
     * three-argument pattern is repeated by the vote, favorite, poll, read-state, rating, topic
     * and link methods below.
     */
    fun createNewsListInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        newsRepository: NewsRepository2
    ): SendMistakeUseCase {
        return SendMistakeUseCase(
            jobScheduler,
            uiScheduler,
            newsRepository
        )
    }

    fun createSendVoteInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        newsRepository: NewsRepository2
    ): NewsPollUseCase {
        return NewsPollUseCase(
            jobScheduler,
            uiScheduler,
            newsRepository
        )
    }

    /**
     * A fresh SessionStorage per call. Loader, saver, cleaner, updater and the session interactors
     * share state only if the caller passes them one instance.
     */
    fun createSessionStorage(): SessionStorage {
        return SessionStorageImpl()
    }

    fun createArticleInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        newsRepository: NewsRepository2
    ): FavoriteUseCase {
        return FavoriteUseCase(
            jobScheduler,
            uiScheduler,
            newsRepository
        )
    }

    fun createSessionLoader(sessionStorage: SessionStorage): SessionLoader {
        return SessionLoader(sessionStorage)
    }

    fun createSessionSaver(sessionStorage: SessionStorage): TheDayBundleSaver {
        return TheDayBundleSaver(sessionStorage)
    }

    fun createSendPollInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        newsRepository: NewsRepository2
    ): SendPollUseCase {
        return SendPollUseCase(
            jobScheduler,
            uiScheduler,
            newsRepository
        )
    }

    fun createRefreshInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        newsRepository: NewsRepository2
    ): SetNewsReadUseCase {
        return SetNewsReadUseCase(
            jobScheduler,
            uiScheduler,
            newsRepository
        )
    }

    fun createSessionCleaner(sessionStorage: SessionStorage): SessionCleaner {
        return SessionCleaner(sessionStorage)
    }

    fun createAnalyticsTracker(): ProgressReporter {
        return ListenerRegistry2()
    }

    fun createLogger(): Logger {
        return LoggerImpl()
    }

    /**
     * The only interactor given both the news repository and the session storage.
     */
    fun createLoginInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        newsRepository: NewsRepository2,
        sessionStorage: SessionStorage
    ): StoriesInteractor {
        return StoriesInteractor(
            jobScheduler,
            uiScheduler,
            newsRepository,
            sessionStorage
        )
    }

    fun createSettingsStore(): PageCache {
        return ItemSelector()
    }

    fun createSettingsProvider(): CounterNotifierApi {
        return CounterNotifier()
    }

    fun createStateStore(): ViewCallbacks {
        return TestPresenter()
    }

    /**
     * Needs the results of createGetArticleVotesInteractor and createSendVoteInteractor, so those
     * must be built first.
     */
    fun createVotesInteractor(
        getArticleVotesInteractor: ArticleVotesInteractor,
        sendUserVoteInteractor: NewsPollUseCase
    ): CommentsController {
        return ArticleVotePresenter(getArticleVotesInteractor, sendUserVoteInteractor)
    }

    fun createAudioController(): FileTransfer {
        // The system service is cast without a null check, so a missing audio service throws
        // instead of reaching AudioFileTransfer.
        val systemService = context.getSystemService(Context.AUDIO_SERVICE)
        val manager = systemService as AudioManager
        return AudioFileTransfer(manager)
    }

    fun createAutoDataPresenter(getAutoDataInteractor: AutoNewsLoader): CommentsPresenter {
        return AutoDataPresenter(getAutoDataInteractor)
    }

    fun createDetailsFactory(): DetailsFactoryApi {
        // The is_tablet flag is resolved once from the context's current resources and fixed into
        // the factory. The factory then feeds createDetailsInteractor.
        return DetailsFactory(context.resources.getBoolean(R.bool.is_tablet))
    }

    /**
     * Depends on createSectionFactory's loader as well as the shared repository and schedulers.
     */
    fun createSectionsInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        newsRepository: NewsRepository2,
        sectionFactory: NewsLoader
    ): SectionsInteractor {
        return SectionsInteractor(
            jobScheduler,
            uiScheduler,
            newsRepository,
            sectionFactory
        )
    }

    fun createLegacyDbHelper(): LegacyDbHelper {
        return LegacyDbHelper(context)
    }

    fun createGetArticleVotesInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        newsRepository: NewsRepository2
    ): ArticleVotesInteractor {
        return ArticleVotesInteractor(
            jobScheduler,
            uiScheduler,
            newsRepository
        )
    }

    /**
     * The result is both the input to createAutoDataPresenter and an interactor that also reads
     * preferencesFacade.
     */
    fun createNewsMenuInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        newsRepository: NewsRepository2,
        preferencesFacade: PreferencesFacade
    ): AutoNewsLoader {
        return AutoNewsLoader(
            jobScheduler,
            uiScheduler,
            newsRepository,
            preferencesFacade
        )
    }

    fun createRatingInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        newsRepository: NewsRepository2
    ): RatingInteractor {
        return RatingInteractor(
            jobScheduler,
            uiScheduler,
            newsRepository
        )
    }

    fun createSessionInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        sessionStorage: SessionStorage
    ): SessionInteractor {
        return SessionInteractor(
            jobScheduler,
            uiScheduler,
            sessionStorage
        )
    }

    fun createTopicInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        newsRepository: NewsRepository2
    ): TopicInteractor {
        return TopicInteractor(
            jobScheduler,
            uiScheduler,
            newsRepository
        )
    }

    fun createPollInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        newsRepository: NewsRepository2
    ): PollInteractor {
        return PollInteractor(
            jobScheduler,
            uiScheduler,
            newsRepository
        )
    }

    fun createSessionAuthInteractor(sessionStorage: SessionStorage): PhotoOfTheDayRepository {
        return PhotoOfTheDayRepository(sessionStorage)
    }

    fun createLinkInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        newsRepository: NewsRepository2
    ): PollResultsLoader {
        return PollResultsLoader(
            jobScheduler,
            uiScheduler,
            newsRepository
        )
    }

    fun createDetailsInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        newsRepository: NewsRepository2,
        detailsFactory: DetailsFactoryApi
    ): NewsPoller {
        return NewsPoller(
            jobScheduler,
            uiScheduler,
            newsRepository,
            detailsFactory
        )
    }

    fun createSessionUpdater(sessionStorage: SessionStorage): SessionUpdater {
        return SessionUpdater(sessionStorage)
    }

    /**
     * Needs no dependencies; like createSettingsStore, createSettingsProvider and
     * createStateStore, it only instantiates a class.
     */
    fun createStubInteractor(): ItemObservable {
        return ObservableItem()
    }

    fun createImageLoader(): ImageLoader {
        return ImageLoader(context)
    }

    fun createInterstitialAdStore(
        sharedPreferences: SharedPreferences,
        appRateConfig: AppRateConfig,
        newsRepository: NewsRepository2,
        preferencesFacade: PreferencesFacade,
        networkManager: NetworkManager
    ): InterstitialAdStore {
        // The application must be a CoreApp. Package name and ads app id come from it, while the
        // region id is read once from preferencesFacade here. The locals are passed in the
        // constructor's order, with appId before appContext and packageName.
        val applicationContext = context.applicationContext as CoreApp
        val packageName = applicationContext.packageName2
        val appId = applicationContext.adsStorage.getAppId()
        val appContext = context.applicationContext
        val regionId = preferencesFacade.getRegionIdValue()
        return InterstitialAdStore(
            appId,
            appContext,
            packageName,
            sharedPreferences,
            appRateConfig,
            newsRepository,
            regionId,
            networkManager
        )
    }

    fun createMenuInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        menuRepository: MenuRepository
    ): MenuUseCase {
        return MenuUseCase(
            jobScheduler,
            uiScheduler,
            menuRepository
        )
    }

    /**
     * Unlike createNewsRepository, the menu repository also takes the socket service, alongside
     * the shared provider, network manager and preferences.
     */
    fun createMenuRepository(
        menuStorage: MenuStorage,
        newsProvider: NewsProvider,
        networkManager: NetworkManager,
        preferencesFacade: PreferencesFacade,
        socketService: HotNewsSocketService
    ): MenuRepository {
        return MenuRepositoryImpl(
            menuStorage,
            newsProvider,
            networkManager,
            preferencesFacade,
            socketService
        )
    }

    fun createMenuStorage(realmWrapper: ConfigStore): MenuStorage {
        return RealmMenuStorage(realmWrapper)
    }

    fun createArchiveDbHelper(): ArchiveDbHelper {
        return ArchiveDbHelper(context)
    }

    /**
     * Wraps the shared SharedPreferences with the context and facade. The result is the
     * migrationStorage argument of createNewsRepository.
     */
    fun createPreferencesStorage(
        sharedPreferences: SharedPreferences,
        preferencesFacade: PreferencesFacade
    ): NewsPreferences {
        return NewsPreferences(context, sharedPreferences, preferencesFacade)
    }

    fun createAdsPager(): SliderAdSource {
        // The controller gets the application context rather than the module's own context, and
        // the block id comes from the CoreApp ads storage.
        val applicationContext = context.applicationContext
        val app = context.applicationContext as CoreApp
        val blockId = app.adsStorage.getBlockId()
        return SliderAdController(applicationContext, blockId)
    }

    fun createNewsApiService(
        callAdapterFactory: RxJava2CallAdapterFactory,
        converterFactory: Data,
        okHttpClient: Config
    ): NewsService {
        // Each call builds a new Retrofit instance. The RxJava2 call adapter lets NewsService
        // methods return Rx types, and the supplied converter factory and client handle
        // serialization and transport. create then produces the NewsService implementation from
        // the interface.
        return Retrofit.Builder()
            .addCallAdapterFactory(callAdapterFactory)
            .baseUrl("http://news.example")
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .build()
            .create(NewsService::class.java)
    }
}
