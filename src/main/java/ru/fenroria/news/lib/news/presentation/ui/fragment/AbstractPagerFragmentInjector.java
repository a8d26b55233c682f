package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.core.entity.ScrollController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets bottomNavigationController on any AbstractPagerFragment or subclass.
 */
public final class AbstractPagerFragmentInjector implements MembersInjector<AbstractPagerFragment> {
    private final Provider<ScrollController> bottomNavigationControllerProvider;

    public AbstractPagerFragmentInjector(Provider<ScrollController> bottomNavigationControllerProvider) {
        this.bottomNavigationControllerProvider = bottomNavigationControllerProvider;
    }

    public static MembersInjector<AbstractPagerFragment> create(Provider<ScrollController> bottomNavigationControllerProvider) {
        return new AbstractPagerFragmentInjector(bottomNavigationControllerProvider);
    }

    @Override
    public void injectMembers(AbstractPagerFragment instance) {
        injectBottomNavigationController(instance, bottomNavigationControllerProvider.get());
    }

    public static void injectBottomNavigationController(AbstractPagerFragment instance, ScrollController controller) {
        instance.bottomNavigationController = controller;
    }

}
