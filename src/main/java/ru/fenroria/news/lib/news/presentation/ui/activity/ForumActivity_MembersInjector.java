package ru.fenroria.news.lib.news.presentation.ui.activity;

import unnamed.NetworkManager;
import dagger.MembersInjector;

/**
 * Writes ForumActivity's internetChecker directly. onCreate reads that field right after
 * injection.
 */
public final class ForumActivity_MembersInjector
    implements MembersInjector<ForumActivity> {

  public static void injectInternetChecker(ForumActivity instance,
      NetworkManager internetChecker) {
    instance.internetChecker = internetChecker;
  }
}
