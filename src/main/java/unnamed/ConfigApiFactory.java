/*
 * Builds the ConfigApi binding by passing the ConfigLoader from the injected provider to
 * AppModule2.provideConfigController. Each get() resolves the loader again and calls the module
 * method, and the static provide path takes both values directly.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies ConfigApi from AppModule2.provideConfigController, in the pattern of the generated factories. */
public final class ConfigApiFactory implements Provider<ConfigApi> {
  private final AppModule2 module;

  private final Provider<ConfigLoader> configInteractorProvider;

  public ConfigApiFactory(AppModule2 module, Provider<ConfigLoader> configInteractorProvider) {
    this.module = module;
    this.configInteractorProvider = configInteractorProvider;
  }

  public static ConfigApiFactory create(AppModule2 module, Provider<ConfigLoader> configInteractorProvider) {
    return new ConfigApiFactory(module, configInteractorProvider);
  }

  public static ConfigApi provide(AppModule2 instance, ConfigLoader configInteractor) {
    // A null from the module method throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigController(configInteractor));
  }

  @Override
  public ConfigApi get() {
    return provide(module, configInteractorProvider.get());
  }
}
