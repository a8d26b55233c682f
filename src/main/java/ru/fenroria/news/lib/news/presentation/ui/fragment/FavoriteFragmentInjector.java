package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.FavoriteInteractor;
import unnamed.FavoriteUseCase;
import unnamed.SettingsStore2;
import unnamed.StateHolder;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Setters for FavoriteFragment; each writes one field, so they can run in any order.
 */
public final class FavoriteFragmentInjector implements MembersInjector<FavoriteFragment> {
    private final Provider<StateHolder> eventBusProvider;
    private final Provider<FavoriteInteractor> favoriteInteractorProvider;
    private final Provider<SettingsStore2> preferencesFacadeProvider;
    private final Provider<FavoriteUseCase> setFavoriteNewsInteractorProvider;

    public FavoriteFragmentInjector(Provider<StateHolder> eventBusProvider, Provider<FavoriteInteractor> favoriteInteractorProvider, Provider<SettingsStore2> preferencesFacadeProvider, Provider<FavoriteUseCase> setFavoriteNewsInteractorProvider) {
        this.eventBusProvider = eventBusProvider;
        this.favoriteInteractorProvider = favoriteInteractorProvider;
        this.preferencesFacadeProvider = preferencesFacadeProvider;
        this.setFavoriteNewsInteractorProvider = setFavoriteNewsInteractorProvider;
    }

    public static MembersInjector<FavoriteFragment> create(Provider<StateHolder> eventBusProvider, Provider<FavoriteInteractor> favoriteInteractorProvider, Provider<SettingsStore2> preferencesFacadeProvider, Provider<FavoriteUseCase> setFavoriteNewsInteractorProvider) {
        return new FavoriteFragmentInjector(eventBusProvider, favoriteInteractorProvider, preferencesFacadeProvider, setFavoriteNewsInteractorProvider);
    }

    @Override
    public void injectMembers(FavoriteFragment instance) {
        injectDateFormatter(instance, eventBusProvider.get());
        injectRouter(instance, favoriteInteractorProvider.get());
        injectSettings(instance, preferencesFacadeProvider.get());
        injectNetworkState(instance, setFavoriteNewsInteractorProvider.get());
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
