package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.core.entity.ScrollController;

import unnamed.Router;
import dagger.MembersInjector;

/**
 * Setters for VideoViewFragment; each overwrites one field, with no null check.
 */
public final class VideoViewFragmentInjector implements MembersInjector<VideoViewFragment> {
    public static void injectBottomNavigationController(VideoViewFragment instance, ScrollController controller) {
        instance.bottomNavigationController = controller;
    }

    public static void injectPresenter(VideoViewFragment instance, Router presenter) {
        instance.router = presenter;
    }
}
