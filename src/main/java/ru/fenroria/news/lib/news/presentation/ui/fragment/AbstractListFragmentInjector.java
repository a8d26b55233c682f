package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.LinkResolver;
import unnamed.MenuUseCase;
import unnamed.Router;
import dagger.MembersInjector;

/**
 * Accepts any AbstractListFragment, subclasses included; each setter writes one field.
 */
public final class AbstractListFragmentInjector implements MembersInjector<AbstractListFragment> {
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
