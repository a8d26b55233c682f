package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.core.entity.ScrollController;

import unnamed.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Setters for VideoViewFragment; each overwrites one field, with no null check.
 */
public final class VideoViewFragmentInjector implements MembersInjector<VideoViewFragment> {
    private final Provider<Router> routerProvider;
    private final Provider<ScrollController> bottomNavigationControllerProvider;

    public VideoViewFragmentInjector(Provider<Router> routerProvider, Provider<ScrollController> bottomNavigationControllerProvider) {
        this.routerProvider = routerProvider;
        this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    }

    public static MembersInjector<VideoViewFragment> create(Provider<Router> routerProvider, Provider<ScrollController> bottomNavigationControllerProvider) {
        return new VideoViewFragmentInjector(routerProvider, bottomNavigationControllerProvider);
    }

    @Override
    public void injectMembers(VideoViewFragment instance) {
        injectPresenter(instance, routerProvider.get());
        injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    }

    public static void injectBottomNavigationController(VideoViewFragment instance, ScrollController controller) {
        instance.bottomNavigationController = controller;
    }

    public static void injectPresenter(VideoViewFragment instance, Router presenter) {
        instance.router = presenter;
    }
}
