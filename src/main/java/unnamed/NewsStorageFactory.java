/*
 * Builds NewsStorage by passing a ConfigStore to ServiceModule.createNewsStorage. The static
 * provide does the work, and get only feeds it the module and a ConfigStore resolved from the
 * provider on that call, so each get calls the module again.
 */
package unnamed;

import ru.fenroria.news.lib.news.data.storage.NewsStorage;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies NewsStorage from ServiceModule.createNewsStorage, in the pattern of the generated factories. */
public final class NewsStorageFactory implements Provider<NewsStorage> {
  private final ServiceModule module;

  private final Provider<ConfigStore> realmWrapperProvider;

  public NewsStorageFactory(ServiceModule module, Provider<ConfigStore> realmWrapperProvider) {
    this.module = module;
    this.realmWrapperProvider = realmWrapperProvider;
  }

  public static NewsStorageFactory create(ServiceModule module, Provider<ConfigStore> realmWrapperProvider) {
    return new NewsStorageFactory(module, realmWrapperProvider);
  }

  public static NewsStorage provide(ServiceModule instance, ConfigStore realmWrapper) {
    // A null storage from the module throws a NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.createNewsStorage(realmWrapper));
  }

  @Override
  public NewsStorage get() {
    return provide(module, realmWrapperProvider.get());
  }
}
