/*
 * get() resolves the ConfigStore provider on every call and passes it with the held module to
 * provide. provide calls createMenuStorage and throws a NullPointerException if that returns null.
 * The factory caches no storage, so whether storage is shared depends on the module and the
 * ConfigStore binding.
 */
package unnamed;

import ru.fenroria.news.lib.news.data.storage.MenuStorage;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies MenuStorage from ServiceModule.createMenuStorage, in the pattern of the generated factories. */
public final class MenuStorageFactory implements Provider<MenuStorage> {
  private final ServiceModule module;

  private final Provider<ConfigStore> realmWrapperProvider;

  public MenuStorageFactory(ServiceModule module, Provider<ConfigStore> realmWrapperProvider) {
    this.module = module;
    this.realmWrapperProvider = realmWrapperProvider;
  }

  public static MenuStorageFactory create(ServiceModule module, Provider<ConfigStore> realmWrapperProvider) {
    return new MenuStorageFactory(module, realmWrapperProvider);
  }

  public static MenuStorage provide(ServiceModule instance, ConfigStore realmWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.createMenuStorage(realmWrapper));
  }

  @Override
  public MenuStorage get() {
    return provide(module, realmWrapperProvider.get());
  }
}
