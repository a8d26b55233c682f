package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.FavoriteInteractor;
import unnamed.FavoriteUseCase;
import unnamed.SettingsStore2;
import unnamed.StateHolder;
import dagger.MembersInjector;
import unnamed.Router;
import unnamed.MenuUseCase;
import unnamed.LinkResolver;
import javax.inject.Provider;

/**
 * Setters for FavoriteFragment; each writes one field, so they can run in any order.
 */
public final class FavoriteFragmentInjector implements MembersInjector<FavoriteFragment> {
    private final Provider<Router> routerProvider;
    private final Provider<MenuUseCase> getMenuInteractorProvider;
    private final Provider<LinkResolver> resolveNewsLinkInteractorProvider;
    private final Provider<StateHolder> eventBusProvider;
    private final Provider<FavoriteUseCase> setFavoriteNewsInteractorProvider;
    private final Provider<FavoriteInteractor> favoriteInteractorProvider;
    private final Provider<SettingsStore2> preferencesFacadeProvider;

    public FavoriteFragmentInjector(Provider<Router> routerProvider, Provider<MenuUseCase> getMenuInteractorProvider, Provider<LinkResolver> resolveNewsLinkInteractorProvider, Provider<StateHolder> eventBusProvider, Provider<FavoriteUseCase> setFavoriteNewsInteractorProvider, Provider<FavoriteInteractor> favoriteInteractorProvider, Provider<SettingsStore2> preferencesFacadeProvider) {
        this.routerProvider = routerProvider;
        this.getMenuInteractorProvider = getMenuInteractorProvider;
        this.resolveNewsLinkInteractorProvider = resolveNewsLinkInteractorProvider;
        this.eventBusProvider = eventBusProvider;
        this.setFavoriteNewsInteractorProvider = setFavoriteNewsInteractorProvider;
        this.favoriteInteractorProvider = favoriteInteractorProvider;
        this.preferencesFacadeProvider = preferencesFacadeProvider;
    }

    public static MembersInjector<FavoriteFragment> create(Provider<Router> routerProvider, Provider<MenuUseCase> getMenuInteractorProvider, Provider<LinkResolver> resolveNewsLinkInteractorProvider, Provider<StateHolder> eventBusProvider, Provider<FavoriteUseCase> setFavoriteNewsInteractorProvider, Provider<FavoriteInteractor> favoriteInteractorProvider, Provider<SettingsStore2> preferencesFacadeProvider) {
        return new FavoriteFragmentInjector(routerProvider, getMenuInteractorProvider, resolveNewsLinkInteractorProvider, eventBusProvider, setFavoriteNewsInteractorProvider, favoriteInteractorProvider, preferencesFacadeProvider);
    }

    @Override
    public void injectMembers(FavoriteFragment instance) {
        AbstractListFragmentInjector.injectPresenter(instance, routerProvider.get());
        AbstractListFragmentInjector.injectArticleMapper(instance, getMenuInteractorProvider.get());
        AbstractListFragmentInjector.injectSettings(instance, resolveNewsLinkInteractorProvider.get());
        injectDateFormatter(instance, eventBusProvider.get());
        injectNetworkState(instance, setFavoriteNewsInteractorProvider.get());
        injectRouter(instance, favoriteInteractorProvider.get());
        injectSettings(instance, preferencesFacadeProvider.get());
    }

    /**
     * The StateHolder is kept as eventBus.
     */
    public static void injectDateFormatter(FavoriteFragment instance, StateHolder bus) {
        instance.eventBus = bus;
    }

    public static void injectRouter(FavoriteFragment instance, FavoriteInteractor interactor) {
        instance.favoriteInteractor = interactor;
    }

    public static void injectSettings(FavoriteFragment instance, SettingsStore2 facade) {
        instance.preferencesFacade = facade;
    }

    /**
     * The FavoriteUseCase goes into setFavoriteNewsInteractor.
     */
    public static void injectNetworkState(FavoriteFragment instance, FavoriteUseCase interactor) {
        instance.setFavoriteNewsInteractor = interactor;
    }

}
