package ru.fenroria.news.lib.news.data.migration;

import ru.fenroria.news.lib.news.data.storage.NewsPreferences;
import ru.fenroria.news.lib.news.data.storage.NewsStorage;

import unnamed.NewsProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes FontankaMigrationWorker's fields directly, so they cannot be private.
 */
public final class FontankaMigrationWorker_MembersInjector
    implements MembersInjector<FontankaMigrationWorker> {
  private final Provider<NewsProvider> newsProviderProvider;
  private final Provider<NewsStorage> newsStorageProvider;
  private final Provider<NewsPreferences> migrationStorageProvider;
  private final Provider<FontankaDbHelper> ngsMigrationDbHelperProvider;

  public FontankaMigrationWorker_MembersInjector(Provider<NewsProvider> newsProviderProvider, Provider<NewsStorage> newsStorageProvider, Provider<NewsPreferences> migrationStorageProvider, Provider<FontankaDbHelper> ngsMigrationDbHelperProvider) {
    this.newsProviderProvider = newsProviderProvider;
    this.newsStorageProvider = newsStorageProvider;
    this.migrationStorageProvider = migrationStorageProvider;
    this.ngsMigrationDbHelperProvider = ngsMigrationDbHelperProvider;
  }

  public static MembersInjector<FontankaMigrationWorker> create(Provider<NewsProvider> newsProviderProvider, Provider<NewsStorage> newsStorageProvider, Provider<NewsPreferences> migrationStorageProvider, Provider<FontankaDbHelper> ngsMigrationDbHelperProvider) {
    return new FontankaMigrationWorker_MembersInjector(newsProviderProvider, newsStorageProvider, migrationStorageProvider, ngsMigrationDbHelperProvider);
  }

  @Override
  public void injectMembers(FontankaMigrationWorker instance) {
    injectNewsProvider(instance, newsProviderProvider.get());
    injectNewsStorage(instance, newsStorageProvider.get());
    injectMigrationStorage(instance, migrationStorageProvider.get());
    injectNgsMigrationDbHelper(instance, ngsMigrationDbHelperProvider.get());
  }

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
