package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore;

import unnamed.HistoryInteractor;
import unnamed.Router;
import dagger.MembersInjector;

/**
 * Setters for HistoryPagerFragment; each overwrites one field, so their order does not matter.
 */
public final class HistoryPagerFragmentInjector implements MembersInjector<HistoryPagerFragment> {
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
