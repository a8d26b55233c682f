/*
 * Wraps AppModule2.provideRealmWrapper as a Provider<ConfigStore>. get() hands the stored module
 * to the static provide(), which calls the module on every request and throws NullPointerException
 * if the module returns null. No instance is kept here.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies ConfigStore from AppModule2.provideRealmWrapper, in the pattern of the generated factories. */
public final class ConfigStoreFactory implements Provider<ConfigStore> {
  private final AppModule2 module;

  public ConfigStoreFactory(AppModule2 module) {
    this.module = module;
  }

  public static ConfigStoreFactory create(AppModule2 module) {
    return new ConfigStoreFactory(module);
  }

  public static ConfigStore provide(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRealmWrapper());
  }

  @Override
  public ConfigStore get() {
    return provide(module);
  }
}
