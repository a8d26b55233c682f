/*
 * Builds a Timer on demand: get takes a ConfigStore and a NewsStorage from their providers and
 * passes them with the module to provide, which calls ServiceModule.createNewsCache and throws
 * through checkNotNullFromProvides if that returns null.
 */
package unnamed;

import ru.fenroria.news.lib.core.Timer;
import ru.fenroria.news.lib.news.data.storage.NewsStorage;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies Timer from ServiceModule.createNewsCache, in the pattern of the generated factories. */
public final class NewsCacheFactory implements Provider<Timer> {
  private final ServiceModule module;

  private final Provider<ConfigStore> realmWrapperProvider;

  private final Provider<NewsStorage> newsStorageProvider;

  /**
   * Only stores the references; no provider is resolved until get.
   */
  public NewsCacheFactory(ServiceModule module, Provider<ConfigStore> realmWrapperProvider, Provider<NewsStorage> newsStorageProvider) {
    this.module = module;
    this.realmWrapperProvider = realmWrapperProvider;
    this.newsStorageProvider = newsStorageProvider;
  }

  public static NewsCacheFactory create(ServiceModule module, Provider<ConfigStore> realmWrapperProvider, Provider<NewsStorage> newsStorageProvider) {
    return new NewsCacheFactory(module, realmWrapperProvider, newsStorageProvider);
  }

  public static Timer provide(ServiceModule instance, ConfigStore realmWrapper, NewsStorage newsStorage) {
    return Preconditions.checkNotNullFromProvides(instance.createNewsCache(realmWrapper, newsStorage));
  }

  @Override
  public Timer get() {
    // Each call resolves both providers and calls createNewsCache again; this class keeps no Timer
    // between calls.
    return provide(module, realmWrapperProvider.get(), newsStorageProvider.get());
  }
}
