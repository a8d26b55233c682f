package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.core.entity.ScrollController;

import dagger.MembersInjector;

/**
 * Sets bottomNavigationController on any AbstractPagerFragment or subclass.
 */
public final class AbstractPagerFragmentInjector implements MembersInjector<AbstractPagerFragment> {
    public static void injectBottomNavigationController(AbstractPagerFragment instance, ScrollController controller) {
        instance.bottomNavigationController = controller;
    }

}
