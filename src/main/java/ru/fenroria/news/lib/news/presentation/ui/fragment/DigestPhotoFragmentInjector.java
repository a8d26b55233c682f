package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.LinkResolver;
import unnamed.PhotoOfTheDayRepository;
import unnamed.ProgressReporter;
import unnamed.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Setters for DigestPhotoFragment; each writes one field with no checks.
 */
public final class DigestPhotoFragmentInjector implements MembersInjector<DigestPhotoFragment> {
    private final Provider<PhotoOfTheDayRepository> getPhotoInteractorProvider;
    private final Provider<LinkResolver> resolveNewsLinkInteractorProvider;
    private final Provider<Router> routerProvider;
    private final Provider<ProgressReporter> sharedElementObserverProvider;

    public DigestPhotoFragmentInjector(Provider<PhotoOfTheDayRepository> getPhotoInteractorProvider, Provider<LinkResolver> resolveNewsLinkInteractorProvider, Provider<Router> routerProvider, Provider<ProgressReporter> sharedElementObserverProvider) {
        this.getPhotoInteractorProvider = getPhotoInteractorProvider;
        this.resolveNewsLinkInteractorProvider = resolveNewsLinkInteractorProvider;
        this.routerProvider = routerProvider;
        this.sharedElementObserverProvider = sharedElementObserverProvider;
    }

    public static MembersInjector<DigestPhotoFragment> create(Provider<PhotoOfTheDayRepository> getPhotoInteractorProvider, Provider<LinkResolver> resolveNewsLinkInteractorProvider, Provider<Router> routerProvider, Provider<ProgressReporter> sharedElementObserverProvider) {
        return new DigestPhotoFragmentInjector(getPhotoInteractorProvider, resolveNewsLinkInteractorProvider, routerProvider, sharedElementObserverProvider);
    }

    @Override
    public void injectMembers(DigestPhotoFragment instance) {
        injectRouter(instance, getPhotoInteractorProvider.get());
        injectSettings(instance, resolveNewsLinkInteractorProvider.get());
        injectPresenter(instance, routerProvider.get());
        injectTracker(instance, sharedElementObserverProvider.get());
    }

    /**
     * Sets getPhotoInteractor; the router comes from injectPresenter.
     */
    public static void injectRouter(DigestPhotoFragment instance, PhotoOfTheDayRepository interactor) {
        instance.getPhotoInteractor = interactor;
    }

    public static void injectSettings(DigestPhotoFragment instance, LinkResolver interactor) {
        instance.resolveNewsLinkInteractor = interactor;
    }

    public static void injectPresenter(DigestPhotoFragment instance, Router presenter) {
        instance.router = presenter;
    }

    /**
     * Stores the reporter in sharedElementObserver.
     */
    public static void injectTracker(DigestPhotoFragment instance, ProgressReporter reporter) {
        instance.sharedElementObserver = reporter;
    }

}
