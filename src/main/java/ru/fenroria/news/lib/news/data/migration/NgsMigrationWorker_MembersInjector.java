package ru.fenroria.news.lib.news.data.migration;

import ru.fenroria.news.lib.news.data.storage.NewsPreferences;
import ru.fenroria.news.lib.news.data.storage.NewsStorage;

import unnamed.NewsProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes NgsMigrationWorker's four fields directly, so they cannot be private. The setters are
 * independent and store null unchecked.
 */
public final class NgsMigrationWorker_MembersInjector
    implements MembersInjector<NgsMigrationWorker> {
  private final Provider<NewsProvider> newsProviderProvider;
  private final Provider<NewsStorage> newsStorageProvider;
  private final Provider<NewsPreferences> migrationStorageProvider;
  private final Provider<NgsDbHelper> ngsMigrationDbHelperProvider;

  public NgsMigrationWorker_MembersInjector(Provider<NewsProvider> newsProviderProvider, Provider<NewsStorage> newsStorageProvider, Provider<NewsPreferences> migrationStorageProvider, Provider<NgsDbHelper> ngsMigrationDbHelperProvider) {
    this.newsProviderProvider = newsProviderProvider;
    this.newsStorageProvider = newsStorageProvider;
    this.migrationStorageProvider = migrationStorageProvider;
    this.ngsMigrationDbHelperProvider = ngsMigrationDbHelperProvider;
  }

  public static MembersInjector<NgsMigrationWorker> create(Provider<NewsProvider> newsProviderProvider, Provider<NewsStorage> newsStorageProvider, Provider<NewsPreferences> migrationStorageProvider, Provider<NgsDbHelper> ngsMigrationDbHelperProvider) {
    return new NgsMigrationWorker_MembersInjector(newsProviderProvider, newsStorageProvider, migrationStorageProvider, ngsMigrationDbHelperProvider);
  }

  @Override
  public void injectMembers(NgsMigrationWorker instance) {
    injectNewsProvider(instance, newsProviderProvider.get());
    injectNewsStorage(instance, newsStorageProvider.get());
    injectMigrationStorage(instance, migrationStorageProvider.get());
    injectNgsMigrationDbHelper(instance, ngsMigrationDbHelperProvider.get());
  }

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
