package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore;

import unnamed.NewsListInteractor;
import unnamed.Router;
import dagger.MembersInjector;

/**
 * Setters for NewsPagerFragment; each overwrites a single field, so their order is free.
 */
public final class NewsPagerFragmentInjector implements MembersInjector<NewsPagerFragment> {
    /**
     * Sets getNewsListInteractor; injectPresenter sets the router.
     */
    public static void injectRouter(NewsPagerFragment instance, NewsListInteractor interactor) {
        instance.getNewsListInteractor = interactor;
    }

    public static void injectAdStore(NewsPagerFragment instance, InterstitialAdStore interstitialAdStore) {
        instance.interstitialAdStore = interstitialAdStore;
    }

    public static void injectPresenter(NewsPagerFragment instance, Router presenter) {
        instance.router = presenter;
    }

}
