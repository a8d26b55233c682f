/*
 * Static helper that writes a FilterController into the filterController field of a
 * ListBottomSheetFragment instance.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.fragment;

import unnamed.FilterController;
import dagger.MembersInjector;

public final class ExchangeSubFragment_MembersInjector
    {

  public static void injectFilterController(ListBottomSheetFragment instance,
      FilterController filterController) {
    instance.filterController = filterController;
  }
}
