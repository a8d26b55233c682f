package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.Router;
import dagger.MembersInjector;

/**
 * Sets router on any AbstractModularFragment, subclasses included.
 */
public final class SharedFragmentInjector implements MembersInjector<AbstractModularFragment> {
    public static void injectRouter(AbstractModularFragment instance, Router router) {
        instance.router = router;
    }
}
