/*
 * Holds the module and five providers and, on each get(), asks every provider for its value and
 * passes those values with the module to provide, which calls createInterstitialAdStore and throws
 * a NullPointerException if it returns null. The constructor and create take the same arguments in
 * the same order, and provide takes the resolved values in that order too, so a dependency added
 * to the module method must be added to all three and to get(). Nothing is cached here, so whether
 * instances are shared is up to the providers and the module.
 */
package unnamed;

import android.content.SharedPreferences;
import ru.fenroria.news.lib.news.presentation.utils.InterstitialAdStore;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies InterstitialAdStore from ServiceModule.createInterstitialAdStore, in the pattern of the generated factories. */
public final class InterstitialAdStoreFactory implements Provider<InterstitialAdStore> {
  private final ServiceModule module;

  /**
   * Like the other providers, this one is resolved inside every get() call, not at construction.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppRateConfig> appRateConfigProvider;

  private final Provider<NewsRepository2> newsRepositoryProvider;

  private final Provider<SettingsStore2> preferencesFacadeProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public InterstitialAdStoreFactory(ServiceModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<AppRateConfig> appRateConfigProvider, Provider<NewsRepository2> newsRepositoryProvider, Provider<SettingsStore2> preferencesFacadeProvider, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appRateConfigProvider = appRateConfigProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.preferencesFacadeProvider = preferencesFacadeProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  public static InterstitialAdStoreFactory create(ServiceModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<AppRateConfig> appRateConfigProvider, Provider<NewsRepository2> newsRepositoryProvider, Provider<SettingsStore2> preferencesFacadeProvider, Provider<NetworkManager> networkManagerProvider) {
    return new InterstitialAdStoreFactory(module, sharedPreferencesProvider, appRateConfigProvider, newsRepositoryProvider, preferencesFacadeProvider, networkManagerProvider);
  }

  public static InterstitialAdStore provide(ServiceModule instance, SharedPreferences sharedPreferences, AppRateConfig appRateConfig, NewsRepository2 newsRepository, SettingsStore2 preferencesFacade, NetworkManager networkManager) {
    return Preconditions.checkNotNullFromProvides(instance.createInterstitialAdStore(sharedPreferences, appRateConfig, newsRepository, preferencesFacade, networkManager));
  }

  @Override
  public InterstitialAdStore get() {
    // The providers are read left to right, in the order createInterstitialAdStore expects its
    // arguments.
    return provide(module, sharedPreferencesProvider.get(), appRateConfigProvider.get(), newsRepositoryProvider.get(), preferencesFacadeProvider.get(), networkManagerProvider.get());
  }
}
