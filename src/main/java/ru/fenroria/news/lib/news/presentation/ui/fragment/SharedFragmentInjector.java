package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.Router;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets router on any AbstractModularFragment, subclasses included.
 */
public final class SharedFragmentInjector implements MembersInjector<AbstractModularFragment> {
    private final Provider<Router> routerProvider;

    public SharedFragmentInjector(Provider<Router> routerProvider) {
        this.routerProvider = routerProvider;
    }

    public static MembersInjector<AbstractModularFragment> create(Provider<Router> routerProvider) {
        return new SharedFragmentInjector(routerProvider);
    }

    @Override
    public void injectMembers(AbstractModularFragment instance) {
        injectRouter(instance, routerProvider.get());
    }

    public static void injectRouter(AbstractModularFragment instance, Router router) {
        instance.router = router;
    }
}
