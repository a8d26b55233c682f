package ru.fenroria.news.lib.exchange.presentation.ui.fragment;

import unnamed.FilterController;
import unnamed.be0;

/**
 * Targets ListBottomSheetFragment and sets only its filterController field.
 */
public final class ExchangeSubFragment_MembersInjector
    implements be0<ListBottomSheetFragment> {

  public static void injectFilterController(ListBottomSheetFragment instance,
      FilterController filterController) {
    instance.filterController = filterController;
  }
}
