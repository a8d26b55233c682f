package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.comments.domain.entity.CommentsController;
import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore;

import unnamed.CommentsPresenter;
import unnamed.ItemObservable;
import unnamed.LinkResolver;
import dagger.MembersInjector;
import javax.inject.Provider;
import unnamed.MenuUseCase;
import unnamed.MigrationInteractor;
import unnamed.ProgressReporter;
import unnamed.Router;
import unnamed.SettingsStore2;
import unnamed.StateHolder;
import unnamed.SectionsInteractor;
import unnamed.StoriesController;
import unnamed.StoriesInteractor;
import unnamed.TheDayBundleSaver;
import unnamed.VideoBundleSaver;

/**
 * Setters for DigestFragment. Each writes a different field, so their order is free; the names
 * rarely match the field, so go by the assignment.
 */
public final class DigestFragmentInjector implements MembersInjector<DigestFragment> {
    private final Provider<CommentsPresenter> autoControllerProvider;
    private final Provider<CommentsController> commentsSettingsProvider;
    private final Provider<StateHolder> eventBusProvider;
    private final Provider<SectionsInteractor> getDigestInteractorProvider;
    private final Provider<MenuUseCase> getMenuInteractorProvider;
    private final Provider<MigrationInteractor> getMigrationInteractorProvider;
    private final Provider<StoriesInteractor> getStoriesInteractorProvider;
    private final Provider<ItemObservable> hotNewControllerProvider;
    private final Provider<InterstitialAdStore> interstitialAdStoreProvider;
    private final Provider<SettingsStore2> preferencesFacadeProvider;
    private final Provider<LinkResolver> resolveNewsLinkInteractorProvider;
    private final Provider<Router> routerProvider;
    private final Provider<TheDayBundleSaver> setPhotoBundleInteractorProvider;
    private final Provider<VideoBundleSaver> setVideoBundleInteractorProvider;
    private final Provider<ProgressReporter> sharedElementObserverProvider;
    private final Provider<StoriesController> storiesControllerProvider;

    public DigestFragmentInjector(Provider<CommentsPresenter> autoControllerProvider, Provider<CommentsController> commentsSettingsProvider, Provider<StateHolder> eventBusProvider, Provider<SectionsInteractor> getDigestInteractorProvider, Provider<MenuUseCase> getMenuInteractorProvider, Provider<MigrationInteractor> getMigrationInteractorProvider, Provider<StoriesInteractor> getStoriesInteractorProvider, Provider<ItemObservable> hotNewControllerProvider, Provider<InterstitialAdStore> interstitialAdStoreProvider, Provider<SettingsStore2> preferencesFacadeProvider, Provider<LinkResolver> resolveNewsLinkInteractorProvider, Provider<Router> routerProvider, Provider<TheDayBundleSaver> setPhotoBundleInteractorProvider, Provider<VideoBundleSaver> setVideoBundleInteractorProvider, Provider<ProgressReporter> sharedElementObserverProvider, Provider<StoriesController> storiesControllerProvider) {
        this.autoControllerProvider = autoControllerProvider;
        this.commentsSettingsProvider = commentsSettingsProvider;
        this.eventBusProvider = eventBusProvider;
        this.getDigestInteractorProvider = getDigestInteractorProvider;
        this.getMenuInteractorProvider = getMenuInteractorProvider;
        this.getMigrationInteractorProvider = getMigrationInteractorProvider;
        this.getStoriesInteractorProvider = getStoriesInteractorProvider;
        this.hotNewControllerProvider = hotNewControllerProvider;
        this.interstitialAdStoreProvider = interstitialAdStoreProvider;
        this.preferencesFacadeProvider = preferencesFacadeProvider;
        this.resolveNewsLinkInteractorProvider = resolveNewsLinkInteractorProvider;
        this.routerProvider = routerProvider;
        this.setPhotoBundleInteractorProvider = setPhotoBundleInteractorProvider;
        this.setVideoBundleInteractorProvider = setVideoBundleInteractorProvider;
        this.sharedElementObserverProvider = sharedElementObserverProvider;
        this.storiesControllerProvider = storiesControllerProvider;
    }

    public static MembersInjector<DigestFragment> create(Provider<CommentsPresenter> autoControllerProvider, Provider<CommentsController> commentsSettingsProvider, Provider<StateHolder> eventBusProvider, Provider<SectionsInteractor> getDigestInteractorProvider, Provider<MenuUseCase> getMenuInteractorProvider, Provider<MigrationInteractor> getMigrationInteractorProvider, Provider<StoriesInteractor> getStoriesInteractorProvider, Provider<ItemObservable> hotNewControllerProvider, Provider<InterstitialAdStore> interstitialAdStoreProvider, Provider<SettingsStore2> preferencesFacadeProvider, Provider<LinkResolver> resolveNewsLinkInteractorProvider, Provider<Router> routerProvider, Provider<TheDayBundleSaver> setPhotoBundleInteractorProvider, Provider<VideoBundleSaver> setVideoBundleInteractorProvider, Provider<ProgressReporter> sharedElementObserverProvider, Provider<StoriesController> storiesControllerProvider) {
        return new DigestFragmentInjector(autoControllerProvider, commentsSettingsProvider, eventBusProvider, getDigestInteractorProvider, getMenuInteractorProvider, getMigrationInteractorProvider, getStoriesInteractorProvider, hotNewControllerProvider, interstitialAdStoreProvider, preferencesFacadeProvider, resolveNewsLinkInteractorProvider, routerProvider, setPhotoBundleInteractorProvider, setVideoBundleInteractorProvider, sharedElementObserverProvider, storiesControllerProvider);
    }

    @Override
    public void injectMembers(DigestFragment instance) {
        injectVideoPlayer(instance, autoControllerProvider.get());
        injectCommentsSettings(instance, commentsSettingsProvider.get());
        injectDateFormatter(instance, eventBusProvider.get());
        injectRepository(instance, getDigestInteractorProvider.get());
        injectArticleMapper(instance, getMenuInteractorProvider.get());
        injectNavigator(instance, getMigrationInteractorProvider.get());
        injectStoriesStore(instance, getStoriesInteractorProvider.get());
        injectBookmarks(instance, hotNewControllerProvider.get());
        injectAdStore(instance, interstitialAdStoreProvider.get());
        injectSettings(instance, preferencesFacadeProvider.get());
        injectSettingsStore(instance, resolveNewsLinkInteractorProvider.get());
        injectPresenter(instance, routerProvider.get());
        injectFontProvider(instance, setPhotoBundleInteractorProvider.get());
        injectNetworkState(instance, setVideoBundleInteractorProvider.get());
        injectTracker(instance, sharedElementObserverProvider.get());
        injectReadingPosition(instance, storiesControllerProvider.get());
    }

    public static void injectVideoPlayer(DigestFragment instance, CommentsPresenter controller) {
        instance.autoController = controller;
    }

    public static void injectCommentsSettings(DigestFragment instance, CommentsController settings) {
        instance.commentsSettings = settings;
    }

    /**
     * The StateHolder is stored as eventBus.
     */
    public static void injectDateFormatter(DigestFragment instance, StateHolder formatter) {
        instance.eventBus = formatter;
    }

    public static void injectRepository(DigestFragment instance, SectionsInteractor interactor) {
        instance.getDigestInteractor = interactor;
    }

    public static void injectArticleMapper(DigestFragment instance, MenuUseCase interactor) {
        instance.getMenuInteractor = interactor;
    }

    /**
     * A MigrationInteractor lands in getMigrationInteractor.
     */
    public static void injectNavigator(DigestFragment instance, MigrationInteractor interactor) {
        instance.getMigrationInteractor = interactor;
    }

    public static void injectStoriesStore(DigestFragment instance, StoriesInteractor interactor) {
        instance.getStoriesInteractor = interactor;
    }

    /**
     * The ItemObservable goes into hotNewController.
     */
    public static void injectBookmarks(DigestFragment instance, ItemObservable controller) {
        instance.hotNewController = controller;
    }

    public static void injectAdStore(DigestFragment instance, InterstitialAdStore interstitialAdStore) {
        instance.interstitialAdStore = interstitialAdStore;
    }

    public static void injectSettings(DigestFragment instance, SettingsStore2 facade) {
        instance.preferencesFacade = facade;
    }

    public static void injectSettingsStore(DigestFragment instance, LinkResolver interactor) {
        instance.resolveNewsLinkInteractor = interactor;
    }

    public static void injectPresenter(DigestFragment instance, Router presenter) {
        instance.router = presenter;
    }

    /**
     * Sets setPhotoBundleInteractor from a TheDayBundleSaver.
     */
    public static void injectFontProvider(DigestFragment instance, TheDayBundleSaver interactor) {
        instance.setPhotoBundleInteractor = interactor;
    }

    /**
     * A VideoBundleSaver is stored in setVideoBundleInteractor.
     */
    public static void injectNetworkState(DigestFragment instance, VideoBundleSaver interactor) {
        instance.setVideoBundleInteractor = interactor;
    }

    public static void injectTracker(DigestFragment instance, ProgressReporter observer) {
        instance.sharedElementObserver = observer;
    }

    /**
     * The StoriesController is kept as storiesController.
     */
    public static void injectReadingPosition(DigestFragment instance, StoriesController controller) {
        instance.storiesController = controller;
    }

}
