package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.core.ads.pager.SliderAdSource;

import unnamed.CommentsController;
import unnamed.AuthFacade;
import unnamed.CommentsPresenter;
import unnamed.FileTransfer;
import unnamed.FavoriteUseCase;
import unnamed.DetailsBuilder;
import unnamed.LinkResolver;
import dagger.MembersInjector;
import javax.inject.Provider;
import unnamed.MenuUseCase;
import unnamed.NewsDetailsLoader;
import unnamed.NewsPoller;
import unnamed.PermissionRequester;
import unnamed.PollResultsLoader;
import unnamed.ProgressReporter;
import unnamed.RatingContract;
import unnamed.ViewsCounter;
import unnamed.Router;
import unnamed.SendPollUseCase;
import unnamed.SetNewsReadUseCase;
import unnamed.SettingsStore2;
import unnamed.StateHolder;
import unnamed.GalleryListInteractor;
import unnamed.ViewCallbacks;
import unnamed.PageCache;
import unnamed.UserVoteContract;

/**
 * Setters for NewsDetailsFragment. Each writes a different field, so call order is free, but the
 * method names often differ from what they set; go by the field being assigned.
 */
public final class NewsDetailsFragmentInjector implements MembersInjector<NewsDetailsFragment> {
    private final Provider<SliderAdSource> adsUnitStorageProvider;
    private final Provider<RatingContract> appRateControllerProvider;
    private final Provider<CommentsController> articleVotesControllerProvider;
    private final Provider<FileTransfer> audioControllerProvider;
    private final Provider<AuthFacade> authFacadeProvider;
    private final Provider<CommentsPresenter> autoControllerProvider;
    private final Provider<ru.fenroria.news.lib.comments.domain.entity.CommentsController> commentsLogicProvider;
    private final Provider<SettingsStore2> preferencesFacadeProvider;
    private final Provider<DetailsBuilder> detailsFactoryProvider;
    private final Provider<PermissionRequester> documentDownloadManagerProvider;
    private final Provider<StateHolder> eventBusProvider;
    private final Provider<MenuUseCase> menuInteractorProvider;
    private final Provider<NewsDetailsLoader> newsDetailsInteractorProvider;
    private final Provider<NewsPoller> newsUpdatesInteractorProvider;
    private final Provider<PollResultsLoader> pollDataInteractorProvider;
    private final Provider<UserVoteContract> analyticsProvider;
    private final Provider<LinkResolver> resolveLinkInteractorProvider;
    private final Provider<Router> routerProvider;
    private final Provider<SendPollUseCase> sendPollDataInteractorProvider;
    private final Provider<FavoriteUseCase> favoriteInteractorProvider;
    private final Provider<GalleryListInteractor> galleryListInteractorProvider;
    private final Provider<SetNewsReadUseCase> readNewsInteractorProvider;
    private final Provider<ProgressReporter> sharedElementObserverProvider;
    private final Provider<PageCache> testControllerProvider;
    private final Provider<ViewsCounter> viewsCounterProvider;
    private final Provider<ViewCallbacks> yesNoTestControllerProvider;

    public NewsDetailsFragmentInjector(Provider<SliderAdSource> adsUnitStorageProvider, Provider<RatingContract> appRateControllerProvider, Provider<CommentsController> articleVotesControllerProvider, Provider<FileTransfer> audioControllerProvider, Provider<AuthFacade> authFacadeProvider, Provider<CommentsPresenter> autoControllerProvider, Provider<ru.fenroria.news.lib.comments.domain.entity.CommentsController> commentsLogicProvider, Provider<SettingsStore2> preferencesFacadeProvider, Provider<DetailsBuilder> detailsFactoryProvider, Provider<PermissionRequester> documentDownloadManagerProvider, Provider<StateHolder> eventBusProvider, Provider<MenuUseCase> menuInteractorProvider, Provider<NewsDetailsLoader> newsDetailsInteractorProvider, Provider<NewsPoller> newsUpdatesInteractorProvider, Provider<PollResultsLoader> pollDataInteractorProvider, Provider<UserVoteContract> analyticsProvider, Provider<LinkResolver> resolveLinkInteractorProvider, Provider<Router> routerProvider, Provider<SendPollUseCase> sendPollDataInteractorProvider, Provider<FavoriteUseCase> favoriteInteractorProvider, Provider<GalleryListInteractor> galleryListInteractorProvider, Provider<SetNewsReadUseCase> readNewsInteractorProvider, Provider<ProgressReporter> sharedElementObserverProvider, Provider<PageCache> testControllerProvider, Provider<ViewsCounter> viewsCounterProvider, Provider<ViewCallbacks> yesNoTestControllerProvider) {
        this.adsUnitStorageProvider = adsUnitStorageProvider;
        this.appRateControllerProvider = appRateControllerProvider;
        this.articleVotesControllerProvider = articleVotesControllerProvider;
        this.audioControllerProvider = audioControllerProvider;
        this.authFacadeProvider = authFacadeProvider;
        this.autoControllerProvider = autoControllerProvider;
        this.commentsLogicProvider = commentsLogicProvider;
        this.preferencesFacadeProvider = preferencesFacadeProvider;
        this.detailsFactoryProvider = detailsFactoryProvider;
        this.documentDownloadManagerProvider = documentDownloadManagerProvider;
        this.eventBusProvider = eventBusProvider;
        this.menuInteractorProvider = menuInteractorProvider;
        this.newsDetailsInteractorProvider = newsDetailsInteractorProvider;
        this.newsUpdatesInteractorProvider = newsUpdatesInteractorProvider;
        this.pollDataInteractorProvider = pollDataInteractorProvider;
        this.analyticsProvider = analyticsProvider;
        this.resolveLinkInteractorProvider = resolveLinkInteractorProvider;
        this.routerProvider = routerProvider;
        this.sendPollDataInteractorProvider = sendPollDataInteractorProvider;
        this.favoriteInteractorProvider = favoriteInteractorProvider;
        this.galleryListInteractorProvider = galleryListInteractorProvider;
        this.readNewsInteractorProvider = readNewsInteractorProvider;
        this.sharedElementObserverProvider = sharedElementObserverProvider;
        this.testControllerProvider = testControllerProvider;
        this.viewsCounterProvider = viewsCounterProvider;
        this.yesNoTestControllerProvider = yesNoTestControllerProvider;
    }

    public static MembersInjector<NewsDetailsFragment> create(Provider<SliderAdSource> adsUnitStorageProvider, Provider<RatingContract> appRateControllerProvider, Provider<CommentsController> articleVotesControllerProvider, Provider<FileTransfer> audioControllerProvider, Provider<AuthFacade> authFacadeProvider, Provider<CommentsPresenter> autoControllerProvider, Provider<ru.fenroria.news.lib.comments.domain.entity.CommentsController> commentsLogicProvider, Provider<SettingsStore2> preferencesFacadeProvider, Provider<DetailsBuilder> detailsFactoryProvider, Provider<PermissionRequester> documentDownloadManagerProvider, Provider<StateHolder> eventBusProvider, Provider<MenuUseCase> menuInteractorProvider, Provider<NewsDetailsLoader> newsDetailsInteractorProvider, Provider<NewsPoller> newsUpdatesInteractorProvider, Provider<PollResultsLoader> pollDataInteractorProvider, Provider<UserVoteContract> analyticsProvider, Provider<LinkResolver> resolveLinkInteractorProvider, Provider<Router> routerProvider, Provider<SendPollUseCase> sendPollDataInteractorProvider, Provider<FavoriteUseCase> favoriteInteractorProvider, Provider<GalleryListInteractor> galleryListInteractorProvider, Provider<SetNewsReadUseCase> readNewsInteractorProvider, Provider<ProgressReporter> sharedElementObserverProvider, Provider<PageCache> testControllerProvider, Provider<ViewsCounter> viewsCounterProvider, Provider<ViewCallbacks> yesNoTestControllerProvider) {
        return new NewsDetailsFragmentInjector(adsUnitStorageProvider, appRateControllerProvider, articleVotesControllerProvider, audioControllerProvider, authFacadeProvider, autoControllerProvider, commentsLogicProvider, preferencesFacadeProvider, detailsFactoryProvider, documentDownloadManagerProvider, eventBusProvider, menuInteractorProvider, newsDetailsInteractorProvider, newsUpdatesInteractorProvider, pollDataInteractorProvider, analyticsProvider, resolveLinkInteractorProvider, routerProvider, sendPollDataInteractorProvider, favoriteInteractorProvider, galleryListInteractorProvider, readNewsInteractorProvider, sharedElementObserverProvider, testControllerProvider, viewsCounterProvider, yesNoTestControllerProvider);
    }

    @Override
    public void injectMembers(NewsDetailsFragment instance) {
        injectAdsUnitStorage(instance, adsUnitStorageProvider.get());
        injectCommentsCache(instance, appRateControllerProvider.get());
        injectShareHelper(instance, articleVotesControllerProvider.get());
        injectAdsLoader(instance, audioControllerProvider.get());
        injectRouter(instance, authFacadeProvider.get());
        injectVideoPlayer(instance, autoControllerProvider.get());
        injectCommentsLogic(instance, commentsLogicProvider.get());
        injectSettings(instance, preferencesFacadeProvider.get());
        injectImageLoader(instance, detailsFactoryProvider.get());
        injectNewsStore(instance, documentDownloadManagerProvider.get());
        injectDateFormatter(instance, eventBusProvider.get());
        injectArticleMapper(instance, menuInteractorProvider.get());
        injectRepository(instance, newsDetailsInteractorProvider.get());
        injectNavigator(instance, newsUpdatesInteractorProvider.get());
        injectBookmarks(instance, pollDataInteractorProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectSettingsStore(instance, resolveLinkInteractorProvider.get());
        injectPresenter(instance, routerProvider.get());
        injectFontProvider(instance, sendPollDataInteractorProvider.get());
        injectNetworkState(instance, favoriteInteractorProvider.get());
        injectThemeProvider(instance, galleryListInteractorProvider.get());
        injectUserSession(instance, readNewsInteractorProvider.get());
        injectTracker(instance, sharedElementObserverProvider.get());
        injectShareLinks(instance, testControllerProvider.get());
        injectReadingPosition(instance, viewsCounterProvider.get());
        injectScrollState(instance, yesNoTestControllerProvider.get());
    }

    public static void injectAdsUnitStorage(NewsDetailsFragment instance, SliderAdSource storage) {
        instance.adsUnitStorage = storage;
    }

    /**
     * Stores the RatingContract in appRateController; no comments cache is touched.
     */
    public static void injectCommentsCache(NewsDetailsFragment instance, RatingContract appRate) {
        instance.appRateController = appRate;
    }

    public static void injectShareHelper(NewsDetailsFragment instance, CommentsController helper) {
        instance.articleVotesController = helper;
    }

    /**
     * Stores the FileTransfer in audioController.
     */
    public static void injectAdsLoader(NewsDetailsFragment instance, FileTransfer controller) {
        instance.audioController = controller;
    }

    /**
     * Sets authFacade, not the router; injectPresenter sets router.
     */
    public static void injectRouter(NewsDetailsFragment instance, AuthFacade interactor) {
        instance.authFacade = interactor;
    }

    /**
     * The CommentsPresenter goes into autoController.
     */
    public static void injectVideoPlayer(NewsDetailsFragment instance, CommentsPresenter controller) {
        instance.autoController = controller;
    }

    public static void injectCommentsLogic(NewsDetailsFragment instance, ru.fenroria.news.lib.comments.domain.entity.CommentsController logic) {
        instance.commentsLogic = logic;
    }

    public static void injectSettings(NewsDetailsFragment instance, SettingsStore2 facade) {
        instance.preferencesFacade = facade;
    }

    public static void injectImageLoader(NewsDetailsFragment instance, DetailsBuilder factory) {
        instance.detailsFactory = factory;
    }

    /**
     * The PermissionRequester lands in documentDownloadManager.
     */
    public static void injectNewsStore(NewsDetailsFragment instance, PermissionRequester manager) {
        instance.documentDownloadManager = manager;
    }

    /**
     * The StateHolder is kept as eventBus.
     */
    public static void injectDateFormatter(NewsDetailsFragment instance, StateHolder bus) {
        instance.eventBus = bus;
    }

    public static void injectArticleMapper(NewsDetailsFragment instance, MenuUseCase interactor) {
        instance.menuInteractor = interactor;
    }

    public static void injectRepository(NewsDetailsFragment instance, NewsDetailsLoader interactor) {
        instance.newsDetailsInteractor = interactor;
    }

    public static void injectNavigator(NewsDetailsFragment instance, NewsPoller interactor) {
        instance.newsUpdatesInteractor = interactor;
    }

    public static void injectBookmarks(NewsDetailsFragment instance, PollResultsLoader interactor) {
        instance.pollDataInteractor = interactor;
    }

    public static void injectAnalytics(NewsDetailsFragment instance, UserVoteContract sender) {
        instance.analytics = sender;
    }

    public static void injectSettingsStore(NewsDetailsFragment instance, LinkResolver interactor) {
        instance.resolveLinkInteractor = interactor;
    }

    public static void injectPresenter(NewsDetailsFragment instance, Router presenter) {
        instance.router = presenter;
    }

    public static void injectFontProvider(NewsDetailsFragment instance, SendPollUseCase interactor) {
        instance.sendPollDataInteractor = interactor;
    }

    /**
     * Sets favoriteInteractor from a FavoriteUseCase.
     */
    public static void injectNetworkState(NewsDetailsFragment instance, FavoriteUseCase interactor) {
        instance.favoriteInteractor = interactor;
    }

    /**
     * A ThemeProvider is stored in galleryListInteractor.
     */
    public static void injectThemeProvider(NewsDetailsFragment instance, GalleryListInteractor provider) {
        instance.galleryListInteractor = provider;
    }

    /**
     * A SetNewsReadUseCase goes into readNewsInteractor.
     */
    public static void injectUserSession(NewsDetailsFragment instance, SetNewsReadUseCase session) {
        instance.readNewsInteractor = session;
    }

    public static void injectTracker(NewsDetailsFragment instance, ProgressReporter observer) {
        instance.sharedElementObserver = observer;
    }

    /**
     * The PageCache is kept in testController.
     */
    public static void injectShareLinks(NewsDetailsFragment instance, PageCache cache) {
        instance.testController = cache;
    }

    /**
     * The ReadingPositionStore goes into viewsCounter.
     */
    public static void injectReadingPosition(NewsDetailsFragment instance, ViewsCounter counter) {
        instance.viewsCounter = counter;
    }

    /**
     * The ViewCallbacks instance is kept as yesNoTestController.
     */
    public static void injectScrollState(NewsDetailsFragment instance, ViewCallbacks controller) {
        instance.yesNoTestController = controller;
    }

}
