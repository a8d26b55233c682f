package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.FavoriteInteractor;
import unnamed.FavoriteUseCase;
import unnamed.SettingsStore2;
import unnamed.StateHolder;
import dagger.MembersInjector;

/**
 * Setters for FavoriteFragment; each writes one field, so they can run in any order.
 */
public final class FavoriteFragmentInjector implements MembersInjector<FavoriteFragment> {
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
