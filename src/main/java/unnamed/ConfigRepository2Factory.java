/*
 * Adapts the module method AppModule2.provideConfigRepository to the javax.inject Provider
 * interface, so a component can ask for a ConfigRepository2 whenever it needs one. The
 * constructor, or create(), stores the module and five upstream providers. Each get() pulls one
 * value from every upstream provider and passes them to the static provide(). provide() calls the
 * module and rejects a null result. Nothing is cached here, so every get() runs the module method
 * again, and reuse of one instance must come from whatever wraps this factory.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies ConfigRepository2 from AppModule2.provideConfigRepository, in the pattern of the generated factories. */
public final class ConfigRepository2Factory implements Provider<ConfigRepository2> {
  /**
   * The module that does the real construction; it is held for the factory's lifetime and passed
   * to provide() on every get().
   */
  private final AppModule2 module;

  private final Provider<ru.fenroria.news.lib.config.data.storage.SettingsStorage> configurationStorageProvider;

  private final Provider<ru.fenroria.news.lib.config.data.storage.RequestCache> requestStorageProvider;

  private final Provider<ru.fenroria.news.lib.config.data.storage.AppPreferences> preferencesStorageProvider;

  /**
   * Supplies the argument that provideConfigRepository receives as configProvider; it is read once
   * per get(), like the other four providers.
   */
  private final Provider<CommentSource> configProviderProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public ConfigRepository2Factory(AppModule2 module, Provider<ru.fenroria.news.lib.config.data.storage.SettingsStorage> configurationStorageProvider, Provider<ru.fenroria.news.lib.config.data.storage.RequestCache> requestStorageProvider, Provider<ru.fenroria.news.lib.config.data.storage.AppPreferences> preferencesStorageProvider, Provider<CommentSource> configProviderProvider, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.configurationStorageProvider = configurationStorageProvider;
    this.requestStorageProvider = requestStorageProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.configProviderProvider = configProviderProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * Static entry point a component calls instead of the constructor; it builds the same factory
   * and keeps all six references as given.
   */
  public static ConfigRepository2Factory create(AppModule2 module, Provider<ru.fenroria.news.lib.config.data.storage.SettingsStorage> configurationStorageProvider, Provider<ru.fenroria.news.lib.config.data.storage.RequestCache> requestStorageProvider, Provider<ru.fenroria.news.lib.config.data.storage.AppPreferences> preferencesStorageProvider, Provider<CommentSource> configProviderProvider, Provider<NetworkManager> networkManagerProvider) {
    return new ConfigRepository2Factory(module, configurationStorageProvider, requestStorageProvider, preferencesStorageProvider, configProviderProvider, networkManagerProvider);
  }

  /**
   * Static so that a component already holding all five values can call the module directly,
   * without a factory instance. checkNotNullFromProvides throws NullPointerException if
   * provideConfigRepository returns null.
   */
  public static ConfigRepository2 provide(AppModule2 instance, ru.fenroria.news.lib.config.data.storage.SettingsStorage configurationStorage, ru.fenroria.news.lib.config.data.storage.RequestCache requestStorage, ru.fenroria.news.lib.config.data.storage.AppPreferences preferencesStorage, CommentSource configProvider, NetworkManager networkManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(configurationStorage, requestStorage, preferencesStorage, configProvider, networkManager));
  }

  @Override
  public ConfigRepository2 get() {
    // Each upstream get() runs before the module call, in the order of provide's parameters, so an
    // upstream provider that is not memoized builds a new object each time this runs.
    return provide(module, configurationStorageProvider.get(), requestStorageProvider.get(), preferencesStorageProvider.get(), configProviderProvider.get(), networkManagerProvider.get());
  }
}
