/*
 * Static setters that assign a ScrollController, a RestorePasswordUseCase and a Validator directly
 * to fields of a RestorePasswordFragment.
 */
package ru.fenroria.news.lib.authorization.presentation.ui;

import ru.fenroria.news.lib.core.entity.ScrollController;

import unnamed.RestorePasswordUseCase;
import unnamed.Validator;
import dagger.MembersInjector;

public final class RestorePasswordFragmentMembersInjector {
  public static void injectEntity(RestorePasswordFragment instance, ScrollController entity) {
    instance.bottomNavigationController = entity;
  }

  public static void injectPresenter(RestorePasswordFragment instance,
      RestorePasswordUseCase presenter) {
    instance.restorePasswordInteractor = presenter;
  }

  /**
   * Despite its name, router takes a Validator, and the value is stored without any null check.
   */
  public static void injectRouter(RestorePasswordFragment instance, Validator router) {
    instance.validator = router;
  }
}
