package ru.fenroria.news.lib.news.data.migration;

import ru.fenroria.news.lib.news.data.storage.NewsPreferences;
import ru.fenroria.news.lib.news.data.storage.NewsStorage;

import unnamed.NewsProvider;
import dagger.MembersInjector;

/**
 * Fills RugionMigrationWorker's four fields directly, so they cannot be private. The setters are
 * independent, so they can run in any order.
 */
public final class RugionMigrationWorker_MembersInjector
    implements MembersInjector<RugionMigrationWorker> {

  public static void injectNewsProvider(RugionMigrationWorker instance, NewsProvider newsProvider) {
    instance.newsProvider = newsProvider;
  }

  public static void injectNewsStorage(RugionMigrationWorker instance, NewsStorage newsStorage) {
    instance.newsStorage = newsStorage;
  }

  public static void injectMigrationStorage(RugionMigrationWorker instance, NewsPreferences migrationStorage) {
    instance.migrationStorage = migrationStorage;
  }

  /**
   * Null is stored unchecked.
   */
  public static void injectRugionMigrationDbHelper(RugionMigrationWorker instance,
      RugionDbHelper rugionMigrationDbHelper) {
    instance.rugionMigrationDbHelper = rugionMigrationDbHelper;
  }
}
