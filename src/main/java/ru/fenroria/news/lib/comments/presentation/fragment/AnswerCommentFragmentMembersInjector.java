package ru.fenroria.news.lib.comments.presentation.fragment;

import ru.fenroria.news.lib.core.entity.ScrollController;

import unnamed.AuthFacade;
import unnamed.AuthRepository2;
import unnamed.CommentAnswerUseCase;
import unnamed.CommentsInteractor;
import unnamed.SendCommentAnswerInteractor;
import unnamed.SettingsStore2;
import dagger.MembersInjector;

/**
 * Seven setters, one per fragment field. Each only assigns and touches nothing else, so a caller
 * can fill just the fields it needs in any order.
 */
public final class AnswerCommentFragmentMembersInjector implements MembersInjector<AnswerCommentFragment> {
  public static void injectViewModel(AnswerCommentFragment instance, AuthFacade viewModel) {
    instance.authFacade = viewModel;
  }

  public static void injectEntity(AnswerCommentFragment instance, ScrollController entity) {
    instance.bottomNavigationController = entity;
  }

  public static void injectPresenter(AnswerCommentFragment instance, CommentsInteractor presenter) {
    instance.getCommentAnswerInteractor = presenter;
  }

  public static void injectRouter(AnswerCommentFragment instance, SettingsStore2 router) {
    instance.dialogHelper = router;
  }

  public static void injectFlowController(AnswerCommentFragment instance,
      AuthRepository2 flowController) {
    instance.profileFacade = flowController;
  }

  /**
   * Saving and sending a comment answer use two separate interactors, and each setter fills only
   * its own field.
   */
  public static void injectDataSource(AnswerCommentFragment instance,
      CommentAnswerUseCase dataSource) {
    instance.saveCommentAnswerInteractor = dataSource;
  }

  public static void injectMapper(AnswerCommentFragment instance,
      SendCommentAnswerInteractor mapper) {
    instance.sendCommentAnswerInteractor = mapper;
  }
}
