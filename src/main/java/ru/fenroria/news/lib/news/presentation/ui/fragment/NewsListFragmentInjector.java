package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.NetworkManager;
import unnamed.NewsListInteractor;
import unnamed.SettingsStore2;
import dagger.MembersInjector;

/**
 * Setters for NewsListFragment; each writes one field without checks.
 */
public final class NewsListFragmentInjector implements MembersInjector<NewsListFragment> {
    /**
     * Sets getNewsListInteractor, not a router.
     */
    public static void injectRouter(NewsListFragment instance, NewsListInteractor interactor) {
        instance.getNewsListInteractor = interactor;
    }

    /**
     * Stores the NetworkManager in networkManager.
     */
    public static void injectListAdapter(NewsListFragment instance, NetworkManager adapter) {
        instance.networkManager = adapter;
    }

    public static void injectSettings(NewsListFragment instance, SettingsStore2 facade) {
        instance.preferencesFacade = facade;
    }

}
