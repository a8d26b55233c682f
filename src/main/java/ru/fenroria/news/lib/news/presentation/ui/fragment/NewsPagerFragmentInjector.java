package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore;

import unnamed.NewsListInteractor;
import unnamed.Router;
import dagger.MembersInjector;
import ru.fenroria.news.lib.core.entity.ScrollController;
import javax.inject.Provider;

/**
 * Setters for NewsPagerFragment; each overwrites a single field, so their order is free.
 */
public final class NewsPagerFragmentInjector implements MembersInjector<NewsPagerFragment> {
    private final Provider<ScrollController> bottomNavigationControllerProvider;
    private final Provider<NewsListInteractor> getNewsListInteractorProvider;
    private final Provider<Router> routerProvider;
    private final Provider<InterstitialAdStore> interstitialAdStoreProvider;

    public NewsPagerFragmentInjector(Provider<ScrollController> bottomNavigationControllerProvider, Provider<NewsListInteractor> getNewsListInteractorProvider, Provider<Router> routerProvider, Provider<InterstitialAdStore> interstitialAdStoreProvider) {
        this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
        this.getNewsListInteractorProvider = getNewsListInteractorProvider;
        this.routerProvider = routerProvider;
        this.interstitialAdStoreProvider = interstitialAdStoreProvider;
    }

    public static MembersInjector<NewsPagerFragment> create(Provider<ScrollController> bottomNavigationControllerProvider, Provider<NewsListInteractor> getNewsListInteractorProvider, Provider<Router> routerProvider, Provider<InterstitialAdStore> interstitialAdStoreProvider) {
        return new NewsPagerFragmentInjector(bottomNavigationControllerProvider, getNewsListInteractorProvider, routerProvider, interstitialAdStoreProvider);
    }

    @Override
    public void injectMembers(NewsPagerFragment instance) {
        AbstractPagerFragmentInjector.injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
        injectRouter(instance, getNewsListInteractorProvider.get());
        injectPresenter(instance, routerProvider.get());
        injectAdStore(instance, interstitialAdStoreProvider.get());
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
