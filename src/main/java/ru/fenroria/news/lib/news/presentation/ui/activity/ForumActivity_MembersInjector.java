package ru.fenroria.news.lib.news.presentation.ui.activity;

import unnamed.NetworkManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes ForumActivity's internetChecker directly. onCreate reads that field right after
 * injection.
 */
public final class ForumActivity_MembersInjector
    implements MembersInjector<ForumActivity> {
  private final Provider<NetworkManager> internetCheckerProvider;

  public ForumActivity_MembersInjector(Provider<NetworkManager> internetCheckerProvider) {
    this.internetCheckerProvider = internetCheckerProvider;
  }

  public static MembersInjector<ForumActivity> create(Provider<NetworkManager> internetCheckerProvider) {
    return new ForumActivity_MembersInjector(internetCheckerProvider);
  }

  @Override
  public void injectMembers(ForumActivity instance) {
    injectInternetChecker(instance, internetCheckerProvider.get());
  }

  public static void injectInternetChecker(ForumActivity instance,
      NetworkManager internetChecker) {
    instance.internetChecker = internetChecker;
  }
}
