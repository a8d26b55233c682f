/*
 * Static setters that assign four collaborators (a ScrollController, a RegisterUseCase, a
 * ResendCodeInteractor and a Validator) directly to fields of a RegistrationFragment.
 */
package ru.fenroria.news.lib.authorization.presentation.ui;

import ru.fenroria.news.lib.core.entity.ScrollController;

import unnamed.RegisterUseCase;
import unnamed.ResendCodeInteractor;
import unnamed.Validator;
import dagger.MembersInjector;

public final class RegistrationFragmentMembersInjector {
  public static void injectEntity(RegistrationFragment instance, ScrollController entity) {
    instance.bottomNavigationController = entity;
  }

  public static void injectPresenter(RegistrationFragment instance, RegisterUseCase presenter) {
    instance.presenter = presenter;
  }

  /**
   * Parameter names here do not follow the types: router carries a ResendCodeInteractor, and
   * viewState carries a Validator.
   */
  public static void injectRouter(RegistrationFragment instance, ResendCodeInteractor router) {
    instance.resendCodeInteractor = router;
  }

  public static void injectViewState(RegistrationFragment instance, Validator viewState) {
    instance.viewState = viewState;
  }
}
