package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.HistoryInteractor;
import unnamed.SettingsStore2;
import dagger.MembersInjector;
import unnamed.Router;
import unnamed.MenuUseCase;
import unnamed.LinkResolver;
import javax.inject.Provider;

/**
 * Two setters for HistoryFragment; each writes a single field and checks nothing.
 */
public final class HistoryFragmentInjector implements MembersInjector<HistoryFragment> {
    private final Provider<Router> routerProvider;
    private final Provider<MenuUseCase> getMenuInteractorProvider;
    private final Provider<LinkResolver> resolveNewsLinkInteractorProvider;
    private final Provider<HistoryInteractor> historyInteractorProvider;
    private final Provider<SettingsStore2> preferencesFacadeProvider;

    public HistoryFragmentInjector(Provider<Router> routerProvider, Provider<MenuUseCase> getMenuInteractorProvider, Provider<LinkResolver> resolveNewsLinkInteractorProvider, Provider<HistoryInteractor> historyInteractorProvider, Provider<SettingsStore2> preferencesFacadeProvider) {
        this.routerProvider = routerProvider;
        this.getMenuInteractorProvider = getMenuInteractorProvider;
        this.resolveNewsLinkInteractorProvider = resolveNewsLinkInteractorProvider;
        this.historyInteractorProvider = historyInteractorProvider;
        this.preferencesFacadeProvider = preferencesFacadeProvider;
    }

    public static MembersInjector<HistoryFragment> create(Provider<Router> routerProvider, Provider<MenuUseCase> getMenuInteractorProvider, Provider<LinkResolver> resolveNewsLinkInteractorProvider, Provider<HistoryInteractor> historyInteractorProvider, Provider<SettingsStore2> preferencesFacadeProvider) {
        return new HistoryFragmentInjector(routerProvider, getMenuInteractorProvider, resolveNewsLinkInteractorProvider, historyInteractorProvider, preferencesFacadeProvider);
    }

    @Override
    public void injectMembers(HistoryFragment instance) {
        AbstractListFragmentInjector.injectPresenter(instance, routerProvider.get());
        AbstractListFragmentInjector.injectArticleMapper(instance, getMenuInteractorProvider.get());
        AbstractListFragmentInjector.injectSettings(instance, resolveNewsLinkInteractorProvider.get());
        injectRouter(instance, historyInteractorProvider.get());
        injectSettings(instance, preferencesFacadeProvider.get());
    }

    /**
     * Sets historyInteractor, not a router.
     */
    public static void injectRouter(HistoryFragment instance, HistoryInteractor interactor) {
        instance.historyInteractor = interactor;
    }

    public static void injectSettings(HistoryFragment instance, SettingsStore2 facade) {
        instance.preferencesFacade = facade;
    }
}
