/*
 * Dagger-style factory that gets a ConfigStore from ServiceModule.createRealmWrapper on every get,
 * with no caching. A null result throws NullPointerException.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Provider<ConfigStore> {
  private final ServiceModule module;

  public ConfigFactory(ServiceModule module) {
    this.module = module;
  }

  public static ConfigFactory create(ServiceModule module) {
    return new ConfigFactory(module);
  }

  public static ConfigStore provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createRealmWrapper());
  }

  @Override
  public ConfigStore get() {
    return provide(module);
  }
}
