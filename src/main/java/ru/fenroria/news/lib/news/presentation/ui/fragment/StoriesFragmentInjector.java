package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.StoriesInteractor;
import unnamed.be0;

/**
 * Single setter; writes storiesInteractor straight into the fragment.
 */
public final class StoriesFragmentInjector implements be0<StoriesFragment> {
    public static void injectStoriesStore(StoriesFragment instance, StoriesInteractor interactor) {
        instance.storiesInteractor = interactor;
    }

}
