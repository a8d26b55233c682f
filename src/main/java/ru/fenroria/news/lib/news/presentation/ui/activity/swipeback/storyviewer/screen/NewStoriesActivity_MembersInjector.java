/*
 * A MembersInjector for NewStoriesActivity that keeps a Provider of StoriesInteractor. create
 * wraps the constructor, injectMembers pulls one value from the provider and hands it to the
 * static setter, and the setter writes the activity field. The static setter can also be called
 * directly with a value of the caller's choosing.
 */
package ru.fenroria.news.lib.news.presentation.ui.activity.swipeback.storyviewer.screen;

import unnamed.StoriesInteractor;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewStoriesActivity_MembersInjector
    implements MembersInjector<NewStoriesActivity> {
  /**
   * Queried on each injectMembers call, never in the constructor.
   */
  private final Provider<StoriesInteractor> getStoriesInteractorProvider;

  public NewStoriesActivity_MembersInjector(
      Provider<StoriesInteractor> getStoriesInteractorProvider) {
    this.getStoriesInteractorProvider = getStoriesInteractorProvider;
  }

  public static MembersInjector<NewStoriesActivity> create(
      Provider<StoriesInteractor> getStoriesInteractorProvider) {
    return new NewStoriesActivity_MembersInjector(getStoriesInteractorProvider);
  }

  @Override
  public void injectMembers(NewStoriesActivity instance) {
    // Whether repeated calls receive the same interactor depends on the provider's own scoping.
    injectGetStoriesInteractor(instance, getStoriesInteractorProvider.get());
  }

  public static void injectGetStoriesInteractor(NewStoriesActivity instance,
      StoriesInteractor getStoriesInteractor) {
    instance.getStoriesInteractor = getStoriesInteractor;
  }
}
