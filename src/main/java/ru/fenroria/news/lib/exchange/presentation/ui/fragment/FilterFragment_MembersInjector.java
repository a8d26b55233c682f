/*
 * Static setters that each assign one dependency to a field of a FilterFragment; they share no
 * state and can run in any order. Two of them store their argument under a field name that differs
 * from the parameter name.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.fragment;

import unnamed.ExchangeListLoader;
import unnamed.FilterController;
import unnamed.GetFilterContainerInteractor;
import unnamed.StateHolder;
import dagger.MembersInjector;

public final class FilterFragment_MembersInjector
    {

  public static void injectEventBus(FilterFragment instance, StateHolder eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * The filterContainerInteractor argument lands in the field getFilterContainerInteractor.
   */
  public static void injectFilterContainerInteractor(FilterFragment instance, GetFilterContainerInteractor filterContainerInteractor) {
    instance.getFilterContainerInteractor = filterContainerInteractor;
  }

  /**
   * The offersInteractor argument, an ExchangeListLoader, lands in the field getOffersInteractor.
   */
  public static void injectOffersInteractor(FilterFragment instance, ExchangeListLoader offersInteractor) {
    instance.getOffersInteractor = offersInteractor;
  }

  public static void injectFilterController(FilterFragment instance, FilterController filterController) {
    instance.filterController = filterController;
  }
}
