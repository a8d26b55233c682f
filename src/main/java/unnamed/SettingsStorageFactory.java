/*
 * Builds the settings storage through AppModule2.provideConfigurationStorage from three inputs
 * held as providers: shared preferences, the config store and the app config. The constructor or
 * create() only stores the module and the providers. get() asks each provider for a value and
 * passes the values to the static provide, which callers can also use directly with values they
 * already have.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies SettingsStorage from AppModule2.provideConfigurationStorage, in the pattern of the generated factories. */
public final class SettingsStorageFactory implements Provider<ru.fenroria.news.lib.config.data.storage.SettingsStorage> {
  private final AppModule2 module;

  private final Provider<android.content.SharedPreferences> sharedPrefsProvider;

  private final Provider<ConfigStore> realmWrapperProvider;

  private final Provider<ru.fenroria.news.lib.core.AppConfig> appConfigContainerProvider;

  public SettingsStorageFactory(AppModule2 module, Provider<android.content.SharedPreferences> sharedPrefsProvider, Provider<ConfigStore> realmWrapperProvider, Provider<ru.fenroria.news.lib.core.AppConfig> appConfigContainerProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.realmWrapperProvider = realmWrapperProvider;
    this.appConfigContainerProvider = appConfigContainerProvider;
  }

  public static SettingsStorageFactory create(AppModule2 module, Provider<android.content.SharedPreferences> sharedPrefsProvider, Provider<ConfigStore> realmWrapperProvider, Provider<ru.fenroria.news.lib.core.AppConfig> appConfigContainerProvider) {
    return new SettingsStorageFactory(module, sharedPrefsProvider, realmWrapperProvider, appConfigContainerProvider);
  }

  /**
   * Throws a NullPointerException when provideConfigurationStorage returns null, so a null is
   * never handed on.
   */
  public static ru.fenroria.news.lib.config.data.storage.SettingsStorage provide(AppModule2 instance, android.content.SharedPreferences sharedPrefs, ConfigStore realmWrapper, ru.fenroria.news.lib.core.AppConfig appConfigContainer) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationStorage(sharedPrefs, realmWrapper, appConfigContainer));
  }

  @Override
  public ru.fenroria.news.lib.config.data.storage.SettingsStorage get() {
    // The three providers are read in argument order, one get() each, on every call, and nothing
    // is kept between calls.
    return provide(module, sharedPrefsProvider.get(), realmWrapperProvider.get(), appConfigContainerProvider.get());
  }
}
