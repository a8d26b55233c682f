package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore;

import unnamed.NewsListInteractor;
import unnamed.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Setters for NewsPagerFragment; each overwrites a single field, so their order is free.
 */
public final class NewsPagerFragmentInjector implements MembersInjector<NewsPagerFragment> {
    private final Provider<NewsListInteractor> getNewsListInteractorProvider;
    private final Provider<InterstitialAdStore> interstitialAdStoreProvider;
    private final Provider<Router> routerProvider;

    public NewsPagerFragmentInjector(Provider<NewsListInteractor> getNewsListInteractorProvider, Provider<InterstitialAdStore> interstitialAdStoreProvider, Provider<Router> routerProvider) {
        this.getNewsListInteractorProvider = getNewsListInteractorProvider;
        this.interstitialAdStoreProvider = interstitialAdStoreProvider;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<NewsPagerFragment> create(Provider<NewsListInteractor> getNewsListInteractorProvider, Provider<InterstitialAdStore> interstitialAdStoreProvider, Provider<Router> routerProvider) {
        return new NewsPagerFragmentInjector(getNewsListInteractorProvider, interstitialAdStoreProvider, routerProvider);
    }

    @Override
    public void injectMembers(NewsPagerFragment instance) {
        injectRouter(instance, getNewsListInteractorProvider.get());
        injectAdStore(instance, interstitialAdStoreProvider.get());
        injectPresenter(instance, routerProvider.get());
    }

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
