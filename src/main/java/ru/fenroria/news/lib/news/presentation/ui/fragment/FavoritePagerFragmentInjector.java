package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore;

import unnamed.FavoriteInteractor;
import unnamed.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static setters that write straight into fragment fields, with no null check; a second call
 * overwrites the first.
 */
public final class FavoritePagerFragmentInjector implements MembersInjector<FavoritePagerFragment> {
    private final Provider<FavoriteInteractor> favoriteInteractorProvider;
    private final Provider<InterstitialAdStore> interstitialAdStoreProvider;
    private final Provider<Router> routerProvider;

    public FavoritePagerFragmentInjector(Provider<FavoriteInteractor> favoriteInteractorProvider, Provider<InterstitialAdStore> interstitialAdStoreProvider, Provider<Router> routerProvider) {
        this.favoriteInteractorProvider = favoriteInteractorProvider;
        this.interstitialAdStoreProvider = interstitialAdStoreProvider;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<FavoritePagerFragment> create(Provider<FavoriteInteractor> favoriteInteractorProvider, Provider<InterstitialAdStore> interstitialAdStoreProvider, Provider<Router> routerProvider) {
        return new FavoritePagerFragmentInjector(favoriteInteractorProvider, interstitialAdStoreProvider, routerProvider);
    }

    @Override
    public void injectMembers(FavoritePagerFragment instance) {
        injectRouter(instance, favoriteInteractorProvider.get());
        injectAdStore(instance, interstitialAdStoreProvider.get());
        injectPresenter(instance, routerProvider.get());
    }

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
