package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.LinkResolver;
import unnamed.MenuUseCase;
import unnamed.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Accepts any AbstractListFragment, subclasses included; each setter writes one field.
 */
public final class AbstractListFragmentInjector implements MembersInjector<AbstractListFragment> {
    private final Provider<MenuUseCase> getMenuInteractorProvider;
    private final Provider<LinkResolver> resolveNewsLinkInteractorProvider;
    private final Provider<Router> routerProvider;

    public AbstractListFragmentInjector(Provider<MenuUseCase> getMenuInteractorProvider, Provider<LinkResolver> resolveNewsLinkInteractorProvider, Provider<Router> routerProvider) {
        this.getMenuInteractorProvider = getMenuInteractorProvider;
        this.resolveNewsLinkInteractorProvider = resolveNewsLinkInteractorProvider;
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<AbstractListFragment> create(Provider<MenuUseCase> getMenuInteractorProvider, Provider<LinkResolver> resolveNewsLinkInteractorProvider, Provider<Router> routerProvider) {
        return new AbstractListFragmentInjector(getMenuInteractorProvider, resolveNewsLinkInteractorProvider, routerProvider);
    }

    @Override
    public void injectMembers(AbstractListFragment instance) {
        injectArticleMapper(instance, getMenuInteractorProvider.get());
        injectSettings(instance, resolveNewsLinkInteractorProvider.get());
        injectPresenter(instance, routerProvider.get());
    }

    public static void injectArticleMapper(AbstractListFragment instance, MenuUseCase interactor) {
        instance.getMenuInteractor = interactor;
    }

    /**
     * Sets resolveNewsLinkInteractor, not settings.
     */
    public static void injectSettings(AbstractListFragment instance, LinkResolver interactor) {
        instance.resolveNewsLinkInteractor = interactor;
    }

    public static void injectPresenter(AbstractListFragment instance, Router presenter) {
        instance.router = presenter;
    }

}
