package ru.fenroria.news.lib.news.presentation.ui.activity;

import unnamed.StoriesInteractor;
import dagger.MembersInjector;

/**
 * Writes StoriesContainerFragment's storiesInteractor directly, so that field cannot be private.
 */
public final class StoriesContainerFragment_MembersInjector
    implements MembersInjector<StoriesContainerFragment> {

  public static void injectStoriesInteractor(StoriesContainerFragment instance,
      StoriesInteractor storiesInteractor) {
    instance.storiesInteractor = storiesInteractor;
  }
}
