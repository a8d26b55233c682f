package ru.fenroria.news.lib.comments.presentation.fragment;

import unnamed.LoadCommentsUseCase;
import unnamed.be0;

/**
 * Single setter. The reference is kept as passed, including null.
 */
public final class CommentRulesFragmentMembersInjector implements be0<CommentRulesFragment> {
  public static void injectPresenter(CommentRulesFragment instance,
      LoadCommentsUseCase presenter) {
    instance.commentRulesInteractor = presenter;
  }
}
