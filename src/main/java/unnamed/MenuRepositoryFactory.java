/*
 * Holds the module and five providers. Each get() resolves all five in field order and passes them
 * to provide, which calls createMenuRepository with the menu storage, news provider, network
 * manager, SettingsStore2 facade and hot news socket service, and throws a NullPointerException on
 * a null result. The constructor, create, provide and get() share that argument order, so changing
 * the module method means changing all four. No repository is cached, so each get() returns
 * whatever createMenuRepository returns for that call.
 */
package unnamed;

import ru.fenroria.news.lib.core.websocket.HotNewsSocketService;
import ru.fenroria.news.lib.news.data.storage.MenuStorage;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies MenuRepository from ServiceModule.createMenuRepository, in the pattern of the generated factories. */
public final class MenuRepositoryFactory implements Provider<MenuRepository> {
  private final ServiceModule module;

  private final Provider<MenuStorage> menuStorageProvider;

  private final Provider<NewsProvider> newsProviderProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SettingsStore2> preferencesFacadeProvider;

  /**
   * Like the other providers, this one is read only inside get(), so building the factory resolves
   * none of the dependencies.
   */
  private final Provider<HotNewsSocketService> socketServiceProvider;

  public MenuRepositoryFactory(ServiceModule module, Provider<MenuStorage> menuStorageProvider, Provider<NewsProvider> newsProviderProvider, Provider<NetworkManager> networkManagerProvider, Provider<SettingsStore2> preferencesFacadeProvider, Provider<HotNewsSocketService> socketServiceProvider) {
    this.module = module;
    this.menuStorageProvider = menuStorageProvider;
    this.newsProviderProvider = newsProviderProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.preferencesFacadeProvider = preferencesFacadeProvider;
    this.socketServiceProvider = socketServiceProvider;
  }

  public static MenuRepositoryFactory create(ServiceModule module, Provider<MenuStorage> menuStorageProvider, Provider<NewsProvider> newsProviderProvider, Provider<NetworkManager> networkManagerProvider, Provider<SettingsStore2> preferencesFacadeProvider, Provider<HotNewsSocketService> socketServiceProvider) {
    return new MenuRepositoryFactory(module, menuStorageProvider, newsProviderProvider, networkManagerProvider, preferencesFacadeProvider, socketServiceProvider);
  }

  /**
   * This method is static, so code that already holds the resolved instances can call it without
   * the Provider wrappers.
   */
  public static MenuRepository provide(ServiceModule instance, MenuStorage menuStorage, NewsProvider newsProvider, NetworkManager networkManager, SettingsStore2 preferencesFacade, HotNewsSocketService socketService) {
    return Preconditions.checkNotNullFromProvides(instance.createMenuRepository(menuStorage, newsProvider, networkManager, preferencesFacade, socketService));
  }

  @Override
  public MenuRepository get() {
    return provide(module, menuStorageProvider.get(), newsProviderProvider.get(), networkManagerProvider.get(), preferencesFacadeProvider.get(), socketServiceProvider.get());
  }
}
