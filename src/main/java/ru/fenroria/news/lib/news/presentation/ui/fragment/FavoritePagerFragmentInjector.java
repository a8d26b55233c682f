package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore;

import unnamed.FavoriteInteractor;
import unnamed.Router;
import dagger.MembersInjector;
import ru.fenroria.news.lib.core.entity.ScrollController;
import javax.inject.Provider;

/**
 * Static setters that write straight into fragment fields, with no null check; a second call
 * overwrites the first.
 */
public final class FavoritePagerFragmentInjector implements MembersInjector<FavoritePagerFragment> {
    private final Provider<ScrollController> bottomNavigationControllerProvider;
    private final Provider<FavoriteInteractor> favoriteInteractorProvider;
    private final Provider<Router> routerProvider;
    private final Provider<InterstitialAdStore> interstitialAdStoreProvider;

    public FavoritePagerFragmentInjector(Provider<ScrollController> bottomNavigationControllerProvider, Provider<FavoriteInteractor> favoriteInteractorProvider, Provider<Router> routerProvider, Provider<InterstitialAdStore> interstitialAdStoreProvider) {
        this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
        this.favoriteInteractorProvider = favoriteInteractorProvider;
        this.routerProvider = routerProvider;
        this.interstitialAdStoreProvider = interstitialAdStoreProvider;
    }

    public static MembersInjector<FavoritePagerFragment> create(Provider<ScrollController> bottomNavigationControllerProvider, Provider<FavoriteInteractor> favoriteInteractorProvider, Provider<Router> routerProvider, Provider<InterstitialAdStore> interstitialAdStoreProvider) {
        return new FavoritePagerFragmentInjector(bottomNavigationControllerProvider, favoriteInteractorProvider, routerProvider, interstitialAdStoreProvider);
    }

    @Override
    public void injectMembers(FavoritePagerFragment instance) {
        AbstractPagerFragmentInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
        injectRouter(instance, favoriteInteractorProvider.get());
        injectPresenter(instance, routerProvider.get());
        injectAdStore(instance, interstitialAdStoreProvider.get());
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
