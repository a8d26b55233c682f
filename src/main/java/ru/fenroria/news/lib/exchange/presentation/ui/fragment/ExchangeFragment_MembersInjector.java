/*
 * Static setters that each write one dependency into a same-named field of an ExchangeFragment.
 * The class holds no state and the setters share none, so they can be called in any order, and
 * calling one again overwrites its field. The field names are kept as they stand even where they
 * do not match the injected type.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.fragment;

import unnamed.CurrencyLoader;
import unnamed.ExchangeOffersInteractor;
import unnamed.FilterOffersController;
import unnamed.FilterProvider;
import unnamed.Router;
import unnamed.SetDefaultCurrenciesInteractor;
import unnamed.StateHolder;
import dagger.MembersInjector;

public final class ExchangeFragment_MembersInjector
    {

  public static void injectRouter(ExchangeFragment instance, Router router) {
    instance.router = router;
  }

  /**
   * The field named eventBus receives a StateHolder; the parameter type, not the name, decides
   * what may be passed.
   */
  public static void injectEventBus(ExchangeFragment instance, StateHolder eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectGetFilteredCurrenciesInteractor(ExchangeFragment instance, CurrencyLoader getFilteredCurrenciesInteractor) {
    instance.getFilteredCurrenciesInteractor = getFilteredCurrenciesInteractor;
  }

  public static void injectGetOffersListInteractor(ExchangeFragment instance, ExchangeOffersInteractor getOffersListInteractor) {
    instance.getOffersListInteractor = getOffersListInteractor;
  }

  public static void injectSetDefaultCurrenciesInteractor(ExchangeFragment instance, SetDefaultCurrenciesInteractor setDefaultCurrenciesInteractor) {
    instance.setDefaultCurrenciesInteractor = setDefaultCurrenciesInteractor;
  }

  /**
   * Here a FilterProvider is stored in getDefaultCurrenciesInteractor, separate from the
   * SetDefaultCurrenciesInteractor setter above.
   */
  public static void injectGetDefaultCurrenciesInteractor(ExchangeFragment instance, FilterProvider getDefaultCurrenciesInteractor) {
    instance.getDefaultCurrenciesInteractor = getDefaultCurrenciesInteractor;
  }

  /**
   * The exchangeStateController field takes a FilterOffersController.
   */
  public static void injectExchangeStateController(ExchangeFragment instance, FilterOffersController exchangeStateController) {
    instance.exchangeStateController = exchangeStateController;
  }
}
