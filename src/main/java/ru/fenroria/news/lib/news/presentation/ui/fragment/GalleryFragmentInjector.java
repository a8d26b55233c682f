package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.GalleryListInteractor;
import unnamed.LinkResolver;
import unnamed.ProgressReporter;
import unnamed.Router;
import dagger.MembersInjector;

/**
 * Each setter writes a different field of GalleryFragment, so they can run in any order.
 */
public final class GalleryFragmentInjector implements MembersInjector<GalleryFragment> {
    /**
     * Sets galleryListInteractor; the router comes from injectPresenter.
     */
    public static void injectRouter(GalleryFragment instance, GalleryListInteractor interactor) {
        instance.getGalleryListInteractor = interactor;
    }

    public static void injectSettings(GalleryFragment instance, LinkResolver interactor) {
        instance.resolveNewsLinkInteractor = interactor;
    }

    public static void injectPresenter(GalleryFragment instance, Router presenter) {
        instance.router = presenter;
    }

    /**
     * Stores the observer in sharedElementObserver.
     */
    public static void injectTracker(GalleryFragment instance, ProgressReporter observer) {
        instance.sharedElementObserver = observer;
    }

}
