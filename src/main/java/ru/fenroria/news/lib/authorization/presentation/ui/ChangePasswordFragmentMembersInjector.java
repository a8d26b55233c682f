/*
 * Static setters that assign a ScrollController and a ChangePasswordUseCase directly to fields of
 * a ChangePasswordFragment.
 */
package ru.fenroria.news.lib.authorization.presentation.ui;

import ru.fenroria.news.lib.core.entity.ScrollController;

import unnamed.ChangePasswordUseCase;
import dagger.MembersInjector;

public final class ChangePasswordFragmentMembersInjector {
  /**
   * The two setters are independent, so either may run first, and neither checks its argument for
   * null.
   */
  public static void injectEntity(ChangePasswordFragment instance, ScrollController entity) {
    instance.bottomNavigationController = entity;
  }

  public static void injectPresenter(ChangePasswordFragment instance,
      ChangePasswordUseCase presenter) {
    instance.changePasswordInteractor = presenter;
  }
}
