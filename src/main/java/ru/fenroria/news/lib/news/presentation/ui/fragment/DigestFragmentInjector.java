package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.comments.domain.entity.CommentsController;
import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore;

import unnamed.CommentsPresenter;
import unnamed.ItemObservable;
import unnamed.LinkResolver;
import dagger.MembersInjector;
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
