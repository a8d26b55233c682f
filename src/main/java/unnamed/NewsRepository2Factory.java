/*
 * Builds the news repository on demand: get resolves the NewsStorage, NewsProvider,
 * NetworkManager, NewsPreferences and SettingsStore2 providers in that order and passes them with
 * the module to provide, which calls ServiceModule.createNewsRepository and throws through
 * checkNotNullFromProvides on a null result.
 */
package unnamed;

import ru.fenroria.news.lib.news.data.storage.NewsPreferences;
import ru.fenroria.news.lib.news.data.storage.NewsStorage;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies NewsRepository2 from ServiceModule.createNewsRepository, in the pattern of the generated factories. */
public final class NewsRepository2Factory implements Provider<NewsRepository2> {
  private final ServiceModule module;

  private final Provider<NewsStorage> newsStorageProvider;

  private final Provider<NewsProvider> newsProviderProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<NewsPreferences> migrationStorageProvider;

  private final Provider<SettingsStore2> preferencesFacadeProvider;

  /**
   * Only stores the module and the five providers; none is resolved here, so making the factory
   * does not touch storage, network or preferences.
   */
  public NewsRepository2Factory(ServiceModule module, Provider<NewsStorage> newsStorageProvider, Provider<NewsProvider> newsProviderProvider, Provider<NetworkManager> networkManagerProvider, Provider<NewsPreferences> migrationStorageProvider, Provider<SettingsStore2> preferencesFacadeProvider) {
    this.module = module;
    this.newsStorageProvider = newsStorageProvider;
    this.newsProviderProvider = newsProviderProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.migrationStorageProvider = migrationStorageProvider;
    this.preferencesFacadeProvider = preferencesFacadeProvider;
  }

  public static NewsRepository2Factory create(ServiceModule module, Provider<NewsStorage> newsStorageProvider, Provider<NewsProvider> newsProviderProvider, Provider<NetworkManager> networkManagerProvider, Provider<NewsPreferences> migrationStorageProvider, Provider<SettingsStore2> preferencesFacadeProvider) {
    return new NewsRepository2Factory(module, newsStorageProvider, newsProviderProvider, networkManagerProvider, migrationStorageProvider, preferencesFacadeProvider);
  }

  /**
   * Callers holding all five dependencies can call this directly and skip the providers; a null
   * from createNewsRepository still throws.
   */
  public static NewsRepository2 provide(ServiceModule instance, NewsStorage newsStorage, NewsProvider newsProvider, NetworkManager networkManager, NewsPreferences migrationStorage, SettingsStore2 preferencesFacade) {
    return Preconditions.checkNotNullFromProvides(instance.createNewsRepository(newsStorage, newsProvider, networkManager, migrationStorage, preferencesFacade));
  }

  @Override
  public NewsRepository2 get() {
    // Every call resolves all five providers and invokes createNewsRepository again; this class
    // keeps no repository between calls.
    return provide(module, newsStorageProvider.get(), newsProviderProvider.get(), networkManagerProvider.get(), migrationStorageProvider.get(), preferencesFacadeProvider.get());
  }
}
