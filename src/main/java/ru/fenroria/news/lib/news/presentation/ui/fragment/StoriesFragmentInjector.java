package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.StoriesInteractor;
import dagger.MembersInjector;

/**
 * Single setter; writes storiesInteractor straight into the fragment.
 */
public final class StoriesFragmentInjector implements MembersInjector<StoriesFragment> {
    public static void injectStoriesStore(StoriesFragment instance, StoriesInteractor interactor) {
        instance.getStoriesInteractor = interactor;
    }

}
