/*
 * Builds an AppPreferences by passing a SharedPreferences and an AppConfig, each drawn from its
 * own Provider, to AppModule2.providePreferencesStorage. The constructor or create keeps the
 * module and both providers. Each get() then asks both providers and hands their values to the
 * static provide, which calls the module method and checks its result.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies AppPreferences from AppModule2.providePreferencesStorage, in the pattern of the generated factories. */
public final class AppPreferencesFactory implements Provider<ru.fenroria.news.lib.config.data.storage.AppPreferences> {
  private final AppModule2 module;

  private final Provider<android.content.SharedPreferences> sharedPrefsProvider;

  private final Provider<ru.fenroria.news.lib.core.AppConfig> appConfigContainerProvider;

  public AppPreferencesFactory(AppModule2 module, Provider<android.content.SharedPreferences> sharedPrefsProvider, Provider<ru.fenroria.news.lib.core.AppConfig> appConfigContainerProvider) {
    this.module = module;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.appConfigContainerProvider = appConfigContainerProvider;
  }

  public static AppPreferencesFactory create(AppModule2 module, Provider<android.content.SharedPreferences> sharedPrefsProvider, Provider<ru.fenroria.news.lib.core.AppConfig> appConfigContainerProvider) {
    return new AppPreferencesFactory(module, sharedPrefsProvider, appConfigContainerProvider);
  }

  public static ru.fenroria.news.lib.config.data.storage.AppPreferences provide(AppModule2 instance, android.content.SharedPreferences sharedPrefs, ru.fenroria.news.lib.core.AppConfig appConfigContainer) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so no caller ever receives null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesStorage(sharedPrefs, appConfigContainer));
  }

  /**
   * Nothing is cached: every call asks both providers and the module method again, so whether one
   * instance is shared depends on the providers passed in.
   */
  @Override
  public ru.fenroria.news.lib.config.data.storage.AppPreferences get() {
    return provide(module, sharedPrefsProvider.get(), appConfigContainerProvider.get());
  }
}
