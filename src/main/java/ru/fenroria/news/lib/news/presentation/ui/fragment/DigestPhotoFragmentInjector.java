package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.LinkResolver;
import unnamed.PhotoOfTheDayRepository;
import unnamed.ProgressReporter;
import unnamed.Router;
import dagger.MembersInjector;

/**
 * Setters for DigestPhotoFragment; each writes one field with no checks.
 */
public final class DigestPhotoFragmentInjector implements MembersInjector<DigestPhotoFragment> {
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
