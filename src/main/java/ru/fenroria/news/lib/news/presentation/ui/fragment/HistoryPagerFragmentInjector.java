package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore;

import unnamed.HistoryInteractor;
import unnamed.Router;
import dagger.MembersInjector;
import ru.fenroria.news.lib.core.entity.ScrollController;
import javax.inject.Provider;

/**
 * Setters for HistoryPagerFragment; each overwrites one field, so their order does not matter.
 */
public final class HistoryPagerFragmentInjector implements MembersInjector<HistoryPagerFragment> {
    private final Provider<ScrollController> bottomNavigationControllerProvider;
    private final Provider<HistoryInteractor> historyInteractorProvider;
    private final Provider<Router> routerProvider;
    private final Provider<InterstitialAdStore> interstitialAdStoreProvider;

    public HistoryPagerFragmentInjector(Provider<ScrollController> bottomNavigationControllerProvider, Provider<HistoryInteractor> historyInteractorProvider, Provider<Router> routerProvider, Provider<InterstitialAdStore> interstitialAdStoreProvider) {
        this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
        this.historyInteractorProvider = historyInteractorProvider;
        this.routerProvider = routerProvider;
        this.interstitialAdStoreProvider = interstitialAdStoreProvider;
    }

    public static MembersInjector<HistoryPagerFragment> create(Provider<ScrollController> bottomNavigationControllerProvider, Provider<HistoryInteractor> historyInteractorProvider, Provider<Router> routerProvider, Provider<InterstitialAdStore> interstitialAdStoreProvider) {
        return new HistoryPagerFragmentInjector(bottomNavigationControllerProvider, historyInteractorProvider, routerProvider, interstitialAdStoreProvider);
    }

    @Override
    public void injectMembers(HistoryPagerFragment instance) {
        AbstractPagerFragmentInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
        injectRouter(instance, historyInteractorProvider.get());
        injectPresenter(instance, routerProvider.get());
        injectAdStore(instance, interstitialAdStoreProvider.get());
    }

    /**
     * Sets historyInteractor; the router itself is set by injectPresenter.
     */
    public static void injectRouter(HistoryPagerFragment instance, HistoryInteractor interactor) {
        instance.historyInteractor = interactor;
    }

    public static void injectAdStore(HistoryPagerFragment instance, InterstitialAdStore interstitialAdStore) {
        instance.interstitialAdStore = interstitialAdStore;
    }

    public static void injectPresenter(HistoryPagerFragment instance, Router presenter) {
        instance.router = presenter;
    }
}
