package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.NetworkManager;
import unnamed.NewsListInteractor;
import unnamed.SettingsStore2;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Setters for NewsListFragment; each writes one field without checks.
 */
public final class NewsListFragmentInjector implements MembersInjector<NewsListFragment> {
    private final Provider<NewsListInteractor> getNewsListInteractorProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<SettingsStore2> preferencesFacadeProvider;

    public NewsListFragmentInjector(Provider<NewsListInteractor> getNewsListInteractorProvider, Provider<NetworkManager> networkManagerProvider, Provider<SettingsStore2> preferencesFacadeProvider) {
        this.getNewsListInteractorProvider = getNewsListInteractorProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.preferencesFacadeProvider = preferencesFacadeProvider;
    }

    public static MembersInjector<NewsListFragment> create(Provider<NewsListInteractor> getNewsListInteractorProvider, Provider<NetworkManager> networkManagerProvider, Provider<SettingsStore2> preferencesFacadeProvider) {
        return new NewsListFragmentInjector(getNewsListInteractorProvider, networkManagerProvider, preferencesFacadeProvider);
    }

    @Override
    public void injectMembers(NewsListFragment instance) {
        injectRouter(instance, getNewsListInteractorProvider.get());
        injectListAdapter(instance, networkManagerProvider.get());
        injectSettings(instance, preferencesFacadeProvider.get());
    }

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
