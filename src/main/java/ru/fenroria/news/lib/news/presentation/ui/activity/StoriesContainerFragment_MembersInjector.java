package ru.fenroria.news.lib.news.presentation.ui.activity;

import unnamed.StoriesInteractor;
import unnamed.be0;

/**
 * Writes StoriesContainerFragment's storiesInteractor directly, so that field cannot be private.
 */
public final class StoriesContainerFragment_MembersInjector
    implements be0<StoriesContainerFragment> {

  public static void injectStoriesInteractor(StoriesContainerFragment instance,
      StoriesInteractor storiesInteractor) {
    instance.storiesInteractor = storiesInteractor;
  }
}
