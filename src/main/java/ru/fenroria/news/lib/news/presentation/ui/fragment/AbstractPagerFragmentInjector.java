package ru.fenroria.news.lib.news.presentation.ui.fragment;

import ru.fenroria.news.lib.core.entity.ScrollController;

import unnamed.be0;

/**
 * Sets bottomNavigationController on any AbstractPagerFragment or subclass.
 */
public final class AbstractPagerFragmentInjector implements be0<AbstractPagerFragment> {
    public static void injectBottomNavigationController(AbstractPagerFragment instance, ScrollController controller) {
        instance.bottomNavigationController = controller;
    }

}
