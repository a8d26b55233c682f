package ru.fenroria.news.lib.news.data.migration;

import ru.fenroria.news.lib.news.data.storage.NewsPreferences;
import ru.fenroria.news.lib.news.data.storage.NewsStorage;

import unnamed.NewsProvider;
import dagger.MembersInjector;

/**
 * Writes FontankaMigrationWorker's fields directly, so they cannot be private.
 */
public final class FontankaMigrationWorker_MembersInjector
    implements MembersInjector<FontankaMigrationWorker> {

  public static void injectNewsProvider(FontankaMigrationWorker instance, NewsProvider newsProvider) {
    instance.newsProvider = newsProvider;
  }

  public static void injectNewsStorage(FontankaMigrationWorker instance, NewsStorage newsStorage) {
    instance.newsStorage = newsStorage;
  }

  public static void injectMigrationStorage(FontankaMigrationWorker instance,
      NewsPreferences migrationStorage) {
    instance.migrationStorage = migrationStorage;
  }

  /**
   * The FontankaDbHelper is stored in a field named ngsMigrationDbHelper, the same name
   * NgsMigrationWorker uses.
   */
  public static void injectNgsMigrationDbHelper(FontankaMigrationWorker instance,
      FontankaDbHelper ngsMigrationDbHelper) {
    instance.ngsMigrationDbHelper = ngsMigrationDbHelper;
  }
}
