/*
 * Static setters that write a ScrollController and a LoginUseCase straight into fields of an
 * AuthFragment instance.
 */
package ru.fenroria.news.lib.authorization.presentation.ui;

import ru.fenroria.news.lib.core.entity.ScrollController;

import unnamed.LoginUseCase;
import dagger.MembersInjector;

public final class AuthFragmentMembersInjector {
  /**
   * Not null-checked; calling it again overwrites the previous value.
   */
  public static void injectEntity(AuthFragment instance, ScrollController entity) {
    instance.bottomNavigationController = entity;
  }

  public static void injectPresenter(AuthFragment instance, LoginUseCase presenter) {
    instance.loginInteractor = presenter;
  }
}
