/*
 * Injects one LoadCommentsUseCase into a CommentRulesFragment. create wraps the provider, and
 * injectMembers fetches a value from it on each call and stores it through injectPresenter.
 */
package ru.fenroria.news.lib.comments.presentation.fragment;

import unnamed.LoadCommentsUseCase;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommentRulesFragmentMembersInjector implements MembersInjector<CommentRulesFragment> {
  private final Provider<LoadCommentsUseCase> presenterProvider;

  public CommentRulesFragmentMembersInjector(Provider<LoadCommentsUseCase> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentRulesFragment> create(
      Provider<LoadCommentsUseCase> presenterProvider) {
    return new CommentRulesFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentRulesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CommentRulesFragment instance,
      LoadCommentsUseCase presenter) {
    instance.getCommentRulesInteractor = presenter;
  }
}
