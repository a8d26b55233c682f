package ru.fenroria.news.lib.news.data.migration;

import ru.fenroria.news.lib.news.data.storage.NewsPreferences;
import ru.fenroria.news.lib.news.data.storage.NewsStorage;

import unnamed.NewsProvider;
import dagger.MembersInjector;

/**
 * Writes NgsMigrationWorker's four fields directly, so they cannot be private. The setters are
 * independent and store null unchecked.
 */
public final class NgsMigrationWorker_MembersInjector
    implements MembersInjector<NgsMigrationWorker> {

  public static void injectNewsProvider(NgsMigrationWorker instance, NewsProvider newsProvider) {
    instance.newsProvider = newsProvider;
  }

  public static void injectNewsStorage(NgsMigrationWorker instance, NewsStorage newsStorage) {
    instance.newsStorage = newsStorage;
  }

  public static void injectMigrationStorage(NgsMigrationWorker instance, NewsPreferences migrationStorage) {
    instance.migrationStorage = migrationStorage;
  }

  public static void injectNgsMigrationDbHelper(NgsMigrationWorker instance, NgsDbHelper ngsMigrationDbHelper) {
    instance.ngsMigrationDbHelper = ngsMigrationDbHelper;
  }
}
