package ru.fenroria.news.lib.news.data.migration;

import ru.fenroria.news.lib.news.data.storage.NewsPreferences;
import ru.fenroria.news.lib.news.data.storage.NewsStorage;

import unnamed.NewsProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills RugionMigrationWorker's four fields directly, so they cannot be private. The setters are
 * independent, so they can run in any order.
 */
public final class RugionMigrationWorker_MembersInjector
    implements MembersInjector<RugionMigrationWorker> {
  private final Provider<NewsProvider> newsProviderProvider;
  private final Provider<NewsStorage> newsStorageProvider;
  private final Provider<NewsPreferences> migrationStorageProvider;
  private final Provider<RugionDbHelper> rugionMigrationDbHelperProvider;

  public RugionMigrationWorker_MembersInjector(Provider<NewsProvider> newsProviderProvider, Provider<NewsStorage> newsStorageProvider, Provider<NewsPreferences> migrationStorageProvider, Provider<RugionDbHelper> rugionMigrationDbHelperProvider) {
    this.newsProviderProvider = newsProviderProvider;
    this.newsStorageProvider = newsStorageProvider;
    this.migrationStorageProvider = migrationStorageProvider;
    this.rugionMigrationDbHelperProvider = rugionMigrationDbHelperProvider;
  }

  public static MembersInjector<RugionMigrationWorker> create(Provider<NewsProvider> newsProviderProvider, Provider<NewsStorage> newsStorageProvider, Provider<NewsPreferences> migrationStorageProvider, Provider<RugionDbHelper> rugionMigrationDbHelperProvider) {
    return new RugionMigrationWorker_MembersInjector(newsProviderProvider, newsStorageProvider, migrationStorageProvider, rugionMigrationDbHelperProvider);
  }

  @Override
  public void injectMembers(RugionMigrationWorker instance) {
    injectNewsProvider(instance, newsProviderProvider.get());
    injectNewsStorage(instance, newsStorageProvider.get());
    injectMigrationStorage(instance, migrationStorageProvider.get());
    injectRugionMigrationDbHelper(instance, rugionMigrationDbHelperProvider.get());
  }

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
