package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore;

import unnamed.FavoriteInteractor;
import unnamed.Router;
import dagger.MembersInjector;

/**
 * Static setters that write straight into fragment fields, with no null check; a second call
 * overwrites the first.
 */
public final class FavoritePagerFragmentInjector implements MembersInjector<FavoritePagerFragment> {
    /**
     * Sets favoriteInteractor; the router is set by injectPresenter.
     */
    public static void injectRouter(FavoritePagerFragment instance, FavoriteInteractor interactor) {
        instance.favoriteInteractor = interactor;
    }

    public static void injectAdStore(FavoritePagerFragment instance, InterstitialAdStore interstitialAdStore) {
        instance.interstitialAdStore = interstitialAdStore;
    }

    public static void injectPresenter(FavoritePagerFragment instance, Router presenter) {
        instance.router = presenter;
    }
}
