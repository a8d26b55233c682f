/*
 * Static helper that writes a Router into the router field of an OffersMapFragment instance.
 */
package ru.fenroria.news.lib.exchange.presentation.ui.fragment;

import unnamed.Router;
import dagger.MembersInjector;

public final class ExchangeDetailFragment_MembersInjector
    {

  public static void injectRouter(OffersMapFragment instance, Router router) {
    instance.router = router;
  }
}
