package ru.fenroria.news.lib.news.presentation.ui.fragment;

import unnamed.StoriesInteractor;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Single setter; writes storiesInteractor straight into the fragment.
 */
public final class StoriesFragmentInjector implements MembersInjector<StoriesFragment> {
    private final Provider<StoriesInteractor> getStoriesInteractorProvider;

    public StoriesFragmentInjector(Provider<StoriesInteractor> getStoriesInteractorProvider) {
        this.getStoriesInteractorProvider = getStoriesInteractorProvider;
    }

    public static MembersInjector<StoriesFragment> create(Provider<StoriesInteractor> getStoriesInteractorProvider) {
        return new StoriesFragmentInjector(getStoriesInteractorProvider);
    }

    @Override
    public void injectMembers(StoriesFragment instance) {
        injectStoriesStore(instance, getStoriesInteractorProvider.get());
    }

    public static void injectStoriesStore(StoriesFragment instance, StoriesInteractor interactor) {
        instance.getStoriesInteractor = interactor;
    }

}
