package ru.fenroria.news.lib.authorization.presentation.ui;

import unnamed.RulesUseCase;
import unnamed.be0;

/**
 * Single setter. Calling it again replaces the stored interactor.
 */
public final class RulesFragmentMembersInjector implements be0<RulesFragment> {
  public static void injectPresenter(RulesFragment instance, RulesUseCase presenter) {
    instance.rulesInteractor = presenter;
  }
}
