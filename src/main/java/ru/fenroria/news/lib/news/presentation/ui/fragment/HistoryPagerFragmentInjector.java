package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore;

import unnamed.HistoryInteractor;
import unnamed.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Setters for HistoryPagerFragment; each overwrites one field, so their order does not matter.
 */
public final class HistoryPagerFragmentInjector implements MembersInjector<HistoryPagerFragment> {
    private final Provider<HistoryInteractor> historyInteractorProvider;
    private final Provider<InterstitialAdStore> interstitialAdStoreProvider;
    private final Provider<Router> routerProvider;

    public HistoryPagerFragmentInjector(Provider<HistoryInteractor> historyInteractorProvider, Provider<InterstitialAdStore> interstitialAdStoreProvider, Provider<Router> routerProvider) {
        this.historyInteractorProvider = historyInteractorProvider;
        this.interstitialAdStoreProvider = interstitialAdStoreProvider;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<HistoryPagerFragment> create(Provider<HistoryInteractor> historyInteractorProvider, Provider<InterstitialAdStore> interstitialAdStoreProvider, Provider<Router> routerProvider) {
        return new HistoryPagerFragmentInjector(historyInteractorProvider, interstitialAdStoreProvider, routerProvider);
    }

    @Override
    public void injectMembers(HistoryPagerFragment instance) {
        injectRouter(instance, historyInteractorProvider.get());
        injectAdStore(instance, interstitialAdStoreProvider.get());
        injectPresenter(instance, routerProvider.get());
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
