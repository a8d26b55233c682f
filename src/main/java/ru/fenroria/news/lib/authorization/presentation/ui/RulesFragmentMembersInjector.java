/*
 * A single static setter that assigns a RulesInteractor directly to a RulesFragment field, with no
 * null check.
 */
package ru.fenroria.news.lib.authorization.presentation.ui;

import unnamed.RulesInteractor;
import dagger.MembersInjector;

public final class RulesFragmentMembersInjector {
  public static void injectPresenter(RulesFragment instance, RulesInteractor presenter) {
    instance.rulesInteractor = presenter;
  }
}
