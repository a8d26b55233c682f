package ru.fenroria.news.lib.news.presentation.ui.activity;

import unnamed.StoriesInteractor;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes StoriesContainerFragment's storiesInteractor directly, so that field cannot be private.
 */
public final class StoriesContainerFragment_MembersInjector
    implements MembersInjector<StoriesContainerFragment> {
  private final Provider<StoriesInteractor> storiesInteractorProvider;

  public StoriesContainerFragment_MembersInjector(Provider<StoriesInteractor> storiesInteractorProvider) {
    this.storiesInteractorProvider = storiesInteractorProvider;
  }

  public static MembersInjector<StoriesContainerFragment> create(Provider<StoriesInteractor> storiesInteractorProvider) {
    return new StoriesContainerFragment_MembersInjector(storiesInteractorProvider);
  }

  @Override
  public void injectMembers(StoriesContainerFragment instance) {
    injectStoriesInteractor(instance, storiesInteractorProvider.get());
  }

  public static void injectStoriesInteractor(StoriesContainerFragment instance,
      StoriesInteractor storiesInteractor) {
    instance.storiesInteractor = storiesInteractor;
  }
}
