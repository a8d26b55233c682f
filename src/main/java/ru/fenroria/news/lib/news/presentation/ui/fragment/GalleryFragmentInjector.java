package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.GalleryListInteractor;
import unnamed.LinkResolver;
import unnamed.ProgressReporter;
import unnamed.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Each setter writes a different field of GalleryFragment, so they can run in any order.
 */
public final class GalleryFragmentInjector implements MembersInjector<GalleryFragment> {
    private final Provider<Router> routerProvider;
    private final Provider<GalleryListInteractor> getGalleryListInteractorProvider;
    private final Provider<LinkResolver> resolveNewsLinkInteractorProvider;
    private final Provider<ProgressReporter> sharedElementObserverProvider;

    public GalleryFragmentInjector(Provider<Router> routerProvider, Provider<GalleryListInteractor> getGalleryListInteractorProvider, Provider<LinkResolver> resolveNewsLinkInteractorProvider, Provider<ProgressReporter> sharedElementObserverProvider) {
        this.routerProvider = routerProvider;
        this.getGalleryListInteractorProvider = getGalleryListInteractorProvider;
        this.resolveNewsLinkInteractorProvider = resolveNewsLinkInteractorProvider;
        this.sharedElementObserverProvider = sharedElementObserverProvider;
    }

    public static MembersInjector<GalleryFragment> create(Provider<Router> routerProvider, Provider<GalleryListInteractor> getGalleryListInteractorProvider, Provider<LinkResolver> resolveNewsLinkInteractorProvider, Provider<ProgressReporter> sharedElementObserverProvider) {
        return new GalleryFragmentInjector(routerProvider, getGalleryListInteractorProvider, resolveNewsLinkInteractorProvider, sharedElementObserverProvider);
    }

    @Override
    public void injectMembers(GalleryFragment instance) {
        injectPresenter(instance, routerProvider.get());
        injectRouter(instance, getGalleryListInteractorProvider.get());
        injectSettings(instance, resolveNewsLinkInteractorProvider.get());
        injectTracker(instance, sharedElementObserverProvider.get());
    }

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
