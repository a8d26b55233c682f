package ru.fenroria.news.lib.comments.presentation.fragment;

import unnamed.LoadCommentsUseCase;
import dagger.MembersInjector;

/**
 * Single setter. The reference is kept as passed, including null.
 */
public final class CommentRulesFragmentMembersInjector implements MembersInjector<CommentRulesFragment> {
  public static void injectPresenter(CommentRulesFragment instance,
      LoadCommentsUseCase presenter) {
    instance.getCommentRulesInteractor = presenter;
  }
}
