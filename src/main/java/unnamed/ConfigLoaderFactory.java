/*
 * Builds the ConfigLoader binding by passing the ConfigRepository2 from the injected provider to
 * AppModule2.provideConfigInteractor. The instance resolves the repository on each get(), and the
 * static provide path takes it directly.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies ConfigLoader from AppModule2.provideConfigInteractor, in the pattern of the generated factories. */
public final class ConfigLoaderFactory implements Provider<ConfigLoader> {
  private final AppModule2 module;

  private final Provider<ConfigRepository2> configRepositoryProvider;

  public ConfigLoaderFactory(AppModule2 module, Provider<ConfigRepository2> configRepositoryProvider) {
    this.module = module;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static ConfigLoaderFactory create(AppModule2 module, Provider<ConfigRepository2> configRepositoryProvider) {
    return new ConfigLoaderFactory(module, configRepositoryProvider);
  }

  public static ConfigLoader provide(AppModule2 instance, ConfigRepository2 configRepository) {
    // Throws at injection if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigInteractor(configRepository));
  }

  @Override
  public ConfigLoader get() {
    // A new module call is made on every get(); nothing is cached here.
    return provide(module, configRepositoryProvider.get());
  }
}
