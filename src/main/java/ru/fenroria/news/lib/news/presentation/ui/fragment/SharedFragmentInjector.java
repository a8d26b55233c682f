package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.Router;
import unnamed.be0;

/**
 * Sets router on any AbstractModularFragment, subclasses included.
 */
public final class SharedFragmentInjector implements be0<AbstractModularFragment> {
    public static void injectRouter(AbstractModularFragment instance, Router router) {
        instance.router = router;
    }
}
