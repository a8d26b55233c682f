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
    private final Provider<Router> routerProvider;
    private final Provider<NewsDetailsLoader> newsDetailsInteractorProvider;
    private final Provider<GalleryListInteractor> galleryListInteractorProvider;
    private final Provider<FavoriteUseCase> favoriteInteractorProvider;
    private final Provider<SetNewsReadUseCase> readNewsInteractorProvider;
    private final Provider<LinkResolver> resolveLinkInteractorProvider;
    private final Provider<NewsPoller> newsUpdatesInteractorProvider;
    private final Provider<MenuUseCase> menuInteractorProvider;
    private final Provider<PollResultsLoader> pollDataInteractorProvider;
    private final Provider<SendPollUseCase> sendPollDataInteractorProvider;
    private final Provider<StateHolder> eventBusProvider;
    private final Provider<PageCache> testControllerProvider;
    private final Provider<ViewCallbacks> yesNoTestControllerProvider;
    private final Provider<ViewsCounter> viewsCounterProvider;
    private final Provider<SettingsStore2> preferencesFacadeProvider;
    private final Provider<AuthFacade> authFacadeProvider;
    private final Provider<DetailsBuilder> detailsFactoryProvider;
    private final Provider<ru.fenroria.news.lib.comments.domain.entity.CommentsController> commentsLogicProvider;
    private final Provider<ProgressReporter> sharedElementObserverProvider;
    private final Provider<RatingContract> appRateControllerProvider;
    private final Provider<PermissionRequester> documentDownloadManagerProvider;
    private final Provider<CommentsPresenter> autoControllerProvider;
    private final Provider<CommentsController> articleVotesControllerProvider;
    private final Provider<UserVoteContract> analyticsProvider;
    private final Provider<FileTransfer> audioControllerProvider;
    private final Provider<SliderAdSource> adsUnitStorageProvider;

    public NewsDetailsFragmentInjector(Provider<Router> routerProvider, Provider<NewsDetailsLoader> newsDetailsInteractorProvider, Provider<GalleryListInteractor> galleryListInteractorProvider, Provider<FavoriteUseCase> favoriteInteractorProvider, Provider<SetNewsReadUseCase> readNewsInteractorProvider, Provider<LinkResolver> resolveLinkInteractorProvider, Provider<NewsPoller> newsUpdatesInteractorProvider, Provider<MenuUseCase> menuInteractorProvider, Provider<PollResultsLoader> pollDataInteractorProvider, Provider<SendPollUseCase> sendPollDataInteractorProvider, Provider<StateHolder> eventBusProvider, Provider<PageCache> testControllerProvider, Provider<ViewCallbacks> yesNoTestControllerProvider, Provider<ViewsCounter> viewsCounterProvider, Provider<SettingsStore2> preferencesFacadeProvider, Provider<AuthFacade> authFacadeProvider, Provider<DetailsBuilder> detailsFactoryProvider, Provider<ru.fenroria.news.lib.comments.domain.entity.CommentsController> commentsLogicProvider, Provider<ProgressReporter> sharedElementObserverProvider, Provider<RatingContract> appRateControllerProvider, Provider<PermissionRequester> documentDownloadManagerProvider, Provider<CommentsPresenter> autoControllerProvider, Provider<CommentsController> articleVotesControllerProvider, Provider<UserVoteContract> analyticsProvider, Provider<FileTransfer> audioControllerProvider, Provider<SliderAdSource> adsUnitStorageProvider) {
        this.routerProvider = routerProvider;
        this.newsDetailsInteractorProvider = newsDetailsInteractorProvider;
        this.galleryListInteractorProvider = galleryListInteractorProvider;
        this.favoriteInteractorProvider = favoriteInteractorProvider;
        this.readNewsInteractorProvider = readNewsInteractorProvider;
        this.resolveLinkInteractorProvider = resolveLinkInteractorProvider;
        this.newsUpdatesInteractorProvider = newsUpdatesInteractorProvider;
        this.menuInteractorProvider = menuInteractorProvider;
        this.pollDataInteractorProvider = pollDataInteractorProvider;
        this.sendPollDataInteractorProvider = sendPollDataInteractorProvider;
        this.eventBusProvider = eventBusProvider;
        this.testControllerProvider = testControllerProvider;
        this.yesNoTestControllerProvider = yesNoTestControllerProvider;
        this.viewsCounterProvider = viewsCounterProvider;
        this.preferencesFacadeProvider = preferencesFacadeProvider;
        this.authFacadeProvider = authFacadeProvider;
        this.detailsFactoryProvider = detailsFactoryProvider;
        this.commentsLogicProvider = commentsLogicProvider;
        this.sharedElementObserverProvider = sharedElementObserverProvider;
        this.appRateControllerProvider = appRateControllerProvider;
        this.documentDownloadManagerProvider = documentDownloadManagerProvider;
        this.autoControllerProvider = autoControllerProvider;
        this.articleVotesControllerProvider = articleVotesControllerProvider;
        this.analyticsProvider = analyticsProvider;
        this.audioControllerProvider = audioControllerProvider;
        this.adsUnitStorageProvider = adsUnitStorageProvider;
    }

    public static MembersInjector<NewsDetailsFragment> create(Provider<Router> routerProvider, Provider<NewsDetailsLoader> newsDetailsInteractorProvider, Provider<GalleryListInteractor> galleryListInteractorProvider, Provider<FavoriteUseCase> favoriteInteractorProvider, Provider<SetNewsReadUseCase> readNewsInteractorProvider, Provider<LinkResolver> resolveLinkInteractorProvider, Provider<NewsPoller> newsUpdatesInteractorProvider, Provider<MenuUseCase> menuInteractorProvider, Provider<PollResultsLoader> pollDataInteractorProvider, Provider<SendPollUseCase> sendPollDataInteractorProvider, Provider<StateHolder> eventBusProvider, Provider<PageCache> testControllerProvider, Provider<ViewCallbacks> yesNoTestControllerProvider, Provider<ViewsCounter> viewsCounterProvider, Provider<SettingsStore2> preferencesFacadeProvider, Provider<AuthFacade> authFacadeProvider, Provider<DetailsBuilder> detailsFactoryProvider, Provider<ru.fenroria.news.lib.comments.domain.entity.CommentsController> commentsLogicProvider, Provider<ProgressReporter> sharedElementObserverProvider, Provider<RatingContract> appRateControllerProvider, Provider<PermissionRequester> documentDownloadManagerProvider, Provider<CommentsPresenter> autoControllerProvider, Provider<CommentsController> articleVotesControllerProvider, Provider<UserVoteContract> analyticsProvider, Provider<FileTransfer> audioControllerProvider, Provider<SliderAdSource> adsUnitStorageProvider) {
        return new NewsDetailsFragmentInjector(routerProvider, newsDetailsInteractorProvider, galleryListInteractorProvider, favoriteInteractorProvider, readNewsInteractorProvider, resolveLinkInteractorProvider, newsUpdatesInteractorProvider, menuInteractorProvider, pollDataInteractorProvider, sendPollDataInteractorProvider, eventBusProvider, testControllerProvider, yesNoTestControllerProvider, viewsCounterProvider, preferencesFacadeProvider, authFacadeProvider, detailsFactoryProvider, commentsLogicProvider, sharedElementObserverProvider, appRateControllerProvider, documentDownloadManagerProvider, autoControllerProvider, articleVotesControllerProvider, analyticsProvider, audioControllerProvider, adsUnitStorageProvider);
    }

    @Override
    public void injectMembers(NewsDetailsFragment instance) {
        injectPresenter(instance, routerProvider.get());
        injectRepository(instance, newsDetailsInteractorProvider.get());
        injectThemeProvider(instance, galleryListInteractorProvider.get());
        injectNetworkState(instance, favoriteInteractorProvider.get());
        injectUserSession(instance, readNewsInteractorProvider.get());
        injectSettingsStore(instance, resolveLinkInteractorProvider.get());
        injectNavigator(instance, newsUpdatesInteractorProvider.get());
        injectArticleMapper(instance, menuInteractorProvider.get());
        injectBookmarks(instance, pollDataInteractorProvider.get());
        injectFontProvider(instance, sendPollDataInteractorProvider.get());
        injectDateFormatter(instance, eventBusProvider.get());
        injectShareLinks(instance, testControllerProvider.get());
        injectScrollState(instance, yesNoTestControllerProvider.get());
        injectReadingPosition(instance, viewsCounterProvider.get());
        injectSettings(instance, preferencesFacadeProvider.get());
        injectRouter(instance, authFacadeProvider.get());
        injectImageLoader(instance, detailsFactoryProvider.get());
        injectCommentsLogic(instance, commentsLogicProvider.get());
        injectTracker(instance, sharedElementObserverProvider.get());
        injectCommentsCache(instance, appRateControllerProvider.get());
        injectNewsStore(instance, documentDownloadManagerProvider.get());
        injectVideoPlayer(instance, autoControllerProvider.get());
        injectShareHelper(instance, articleVotesControllerProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectAdsLoader(instance, audioControllerProvider.get());
        injectAdsUnitStorage(instance, adsUnitStorageProvider.get());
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
