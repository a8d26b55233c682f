package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.core.entity.ScrollController;

import unnamed.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Setters for VideoViewFragment; each overwrites one field, with no null check.
 */
public final class VideoViewFragmentInjector implements MembersInjector<VideoViewFragment> {
    private final Provider<ScrollController> bottomNavigationControllerProvider;
    private final Provider<Router> routerProvider;

    public VideoViewFragmentInjector(Provider<ScrollController> bottomNavigationControllerProvider, Provider<Router> routerProvider) {
        this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<VideoViewFragment> create(Provider<ScrollController> bottomNavigationControllerProvider, Provider<Router> routerProvider) {
        return new VideoViewFragmentInjector(bottomNavigationControllerProvider, routerProvider);
    }

    @Override
    public void injectMembers(VideoViewFragment instance) {
        injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
        injectPresenter(instance, routerProvider.get());
    }

    public static void injectBottomNavigationController(VideoViewFragment instance, ScrollController controller) {
        instance.bottomNavigationController = controller;
    }

    public static void injectPresenter(VideoViewFragment instance, Router presenter) {
        instance.router = presenter;
    }
}
