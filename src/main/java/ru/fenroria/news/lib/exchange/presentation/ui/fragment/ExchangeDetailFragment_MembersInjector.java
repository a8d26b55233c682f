package ru.fenroria.news.lib.exchange.presentation.ui.fragment;

import unnamed.Router;
import unnamed.be0;

/**
 * Targets OffersMapFragment and writes only its router field.
 */
public final class ExchangeDetailFragment_MembersInjector
    implements be0<OffersMapFragment> {

  public static void injectRouter(OffersMapFragment instance, Router router) {
    instance.router = router;
  }
}
