/*
 * Static setters that assign a ScrollController and a ConfirmNumberUseCase directly to fields of a
 * PhoneConfirmationFragment.
 */
package ru.fenroria.news.lib.authorization.presentation.ui;

import ru.fenroria.news.lib.core.entity.ScrollController;

import unnamed.ConfirmNumberUseCase;
import dagger.MembersInjector;

public final class PhoneConfirmationFragmentMembersInjector {
  public static void injectEntity(PhoneConfirmationFragment instance, ScrollController entity) {
    instance.bottomNavigationController = entity;
  }

  /**
   * These direct field writes need the fragment field to stay non-private.
   */
  public static void injectPresenter(PhoneConfirmationFragment instance,
      ConfirmNumberUseCase presenter) {
    instance.confirmInteractor = presenter;
  }
}
