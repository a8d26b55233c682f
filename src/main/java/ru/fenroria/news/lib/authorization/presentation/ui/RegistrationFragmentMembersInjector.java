package ru.fenroria.news.lib.authorization.presentation.ui;

import ru.fenroria.news.lib.core.entity.ScrollController;

import unnamed.RegistrationUseCase;
import unnamed.ResendCodeInteractor;
import unnamed.ViewState;
import dagger.MembersInjector;

/**
 * Four setters, each overwriting one fragment field with no null check. They share no state, so
 * call order does not matter.
 */
public final class RegistrationFragmentMembersInjector implements MembersInjector<RegistrationFragment> {
  public static void injectEntity(RegistrationFragment instance, ScrollController entity) {
    instance.bottomNavigationController = entity;
  }

  public static void injectPresenter(RegistrationFragment instance, RegistrationUseCase presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(RegistrationFragment instance, ResendCodeInteractor router) {
    instance.resendCodeInteractor = router;
  }

  public static void injectViewState(RegistrationFragment instance, ViewState viewState) {
    instance.viewState = viewState;
  }
}
