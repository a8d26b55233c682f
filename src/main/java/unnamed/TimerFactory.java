/*
 * A Provider that makes a Timer by passing a ConfigStore from its own provider to
 * AppModule2.provideStorageCore. Each get() fetches the ConfigStore anew and calls the module
 * again.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies Timer from AppModule2.provideStorageCore, in the pattern of the generated factories. */
public final class TimerFactory implements Provider<ru.fenroria.news.lib.core.Timer> {
  private final AppModule2 module;

  private final Provider<ConfigStore> realmWrapperProvider;

  public TimerFactory(AppModule2 module, Provider<ConfigStore> realmWrapperProvider) {
    this.module = module;
    this.realmWrapperProvider = realmWrapperProvider;
  }

  public static TimerFactory create(AppModule2 module, Provider<ConfigStore> realmWrapperProvider) {
    return new TimerFactory(module, realmWrapperProvider);
  }

  public static ru.fenroria.news.lib.core.Timer provide(AppModule2 instance, ConfigStore realmWrapper) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // Timer.
    return Preconditions.checkNotNullFromProvides(instance.provideStorageCore(realmWrapper));
  }

  @Override
  public ru.fenroria.news.lib.core.Timer get() {
    return provide(module, realmWrapperProvider.get());
  }
}
