package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.NetworkManager;
import unnamed.NewsListInteractor;
import unnamed.SettingsStore2;
import dagger.MembersInjector;
import unnamed.Router;
import unnamed.MenuUseCase;
import unnamed.LinkResolver;
import javax.inject.Provider;

/**
 * Setters for NewsListFragment; each writes one field without checks.
 */
public final class NewsListFragmentInjector implements MembersInjector<NewsListFragment> {
    private final Provider<Router> routerProvider;
    private final Provider<MenuUseCase> getMenuInteractorProvider;
    private final Provider<LinkResolver> resolveNewsLinkInteractorProvider;
    private final Provider<NewsListInteractor> getNewsListInteractorProvider;
    private final Provider<NetworkManager> networkManagerProvider;
    private final Provider<SettingsStore2> preferencesFacadeProvider;

    public NewsListFragmentInjector(Provider<Router> routerProvider, Provider<MenuUseCase> getMenuInteractorProvider, Provider<LinkResolver> resolveNewsLinkInteractorProvider, Provider<NewsListInteractor> getNewsListInteractorProvider, Provider<NetworkManager> networkManagerProvider, Provider<SettingsStore2> preferencesFacadeProvider) {
        this.routerProvider = routerProvider;
        this.getMenuInteractorProvider = getMenuInteractorProvider;
        this.resolveNewsLinkInteractorProvider = resolveNewsLinkInteractorProvider;
        this.getNewsListInteractorProvider = getNewsListInteractorProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.preferencesFacadeProvider = preferencesFacadeProvider;
    }

    public static MembersInjector<NewsListFragment> create(Provider<Router> routerProvider, Provider<MenuUseCase> getMenuInteractorProvider, Provider<LinkResolver> resolveNewsLinkInteractorProvider, Provider<NewsListInteractor> getNewsListInteractorProvider, Provider<NetworkManager> networkManagerProvider, Provider<SettingsStore2> preferencesFacadeProvider) {
        return new NewsListFragmentInjector(routerProvider, getMenuInteractorProvider, resolveNewsLinkInteractorProvider, getNewsListInteractorProvider, networkManagerProvider, preferencesFacadeProvider);
    }

    @Override
    public void injectMembers(NewsListFragment instance) {
        AbstractListFragmentInjector.injectPresenter(instance, routerProvider.get());
        AbstractListFragmentInjector.injectArticleMapper(instance, getMenuInteractorProvider.get());
        AbstractListFragmentInjector.injectSettings(instance, resolveNewsLinkInteractorProvider.get());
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
