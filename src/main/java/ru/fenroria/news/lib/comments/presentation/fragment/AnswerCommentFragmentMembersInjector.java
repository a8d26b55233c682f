/*
 * Fills seven fields of an AnswerCommentFragment from seven providers, one provider per dependency
 * type. The constructor, or create, only stores the providers. Later, injectMembers asks each
 * provider for a value and hands it to the matching static setter, which writes it into a fragment
 * field. The static setters can also be called alone to set one field at a time. The providers are
 * queried on every injectMembers call, so whether the fragment gets fresh or shared objects
 * depends on each Provider.
 */
package ru.fenroria.news.lib.comments.presentation.fragment;

import ru.fenroria.news.lib.core.entity.ScrollController;

import unnamed.AuthFacade;
import unnamed.AuthRepository2;
import unnamed.CommentAnswerUseCase;
import unnamed.CommentsInteractor;
import unnamed.SendCommentAnswerInteractor;
import unnamed.SettingsStore2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AnswerCommentFragmentMembersInjector implements MembersInjector<AnswerCommentFragment> {
  /**
   * The fields hold providers, not values, so no dependency is resolved until injectMembers runs.
   */
  private final Provider<AuthFacade> viewModelProvider;

  private final Provider<ScrollController> entityProvider;

  private final Provider<CommentsInteractor> presenterProvider;

  private final Provider<SettingsStore2> routerProvider;

  private final Provider<AuthRepository2> flowControllerProvider;

  private final Provider<CommentAnswerUseCase> dataSourceProvider;

  private final Provider<SendCommentAnswerInteractor> mapperProvider;

  public AnswerCommentFragmentMembersInjector(Provider<AuthFacade> viewModelProvider,
      Provider<ScrollController> entityProvider, Provider<CommentsInteractor> presenterProvider,
      Provider<SettingsStore2> routerProvider, Provider<AuthRepository2> flowControllerProvider,
      Provider<CommentAnswerUseCase> dataSourceProvider,
      Provider<SendCommentAnswerInteractor> mapperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.entityProvider = entityProvider;
    this.presenterProvider = presenterProvider;
    this.routerProvider = routerProvider;
    this.flowControllerProvider = flowControllerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * This static factory is equivalent to the constructor. Every parameter has a distinct type, so
   * swapping two arguments fails to compile instead of wiring the wrong object.
   */
  public static MembersInjector<AnswerCommentFragment> create(
      Provider<AuthFacade> viewModelProvider, Provider<ScrollController> entityProvider,
      Provider<CommentsInteractor> presenterProvider, Provider<SettingsStore2> routerProvider,
      Provider<AuthRepository2> flowControllerProvider,
      Provider<CommentAnswerUseCase> dataSourceProvider,
      Provider<SendCommentAnswerInteractor> mapperProvider) {
    return new AnswerCommentFragmentMembersInjector(viewModelProvider, entityProvider, presenterProvider, routerProvider, flowControllerProvider, dataSourceProvider, mapperProvider);
  }

  @Override
  public void injectMembers(AnswerCommentFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectEntity(instance, entityProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRouter(instance, routerProvider.get());
    injectFlowController(instance, flowControllerProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
    injectMapper(instance, mapperProvider.get());
  }

  public static void injectViewModel(AnswerCommentFragment instance, AuthFacade viewModel) {
    instance.authFacade = viewModel;
  }

  public static void injectEntity(AnswerCommentFragment instance, ScrollController entity) {
    instance.bottomNavigationController = entity;
  }

  /**
   * The parameter names do not predict the target fields: presenter is a CommentsInteractor,
   * router a SettingsStore2 and flowController an AuthRepository2.
   */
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

  public static void injectDataSource(AnswerCommentFragment instance,
      CommentAnswerUseCase dataSource) {
    instance.saveCommentAnswerInteractor = dataSource;
  }

  public static void injectMapper(AnswerCommentFragment instance,
      SendCommentAnswerInteractor mapper) {
    instance.sendCommentAnswerInteractor = mapper;
  }
}
