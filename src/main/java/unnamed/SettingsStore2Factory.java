/*
 * Builds the settings facade (SettingsStore2) through AppModule2.provideFontConfig from the app
 * preferences, the settings storage and a CurrencyChartView that is held under the name
 * fontController. The constructor or create() only keeps the module and the three providers, so no
 * dependency is requested before get() is called. get() then pulls one value from each provider
 * and hands all three to the static provide.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies SettingsStore2 from AppModule2.provideFontConfig, in the pattern of the generated factories. */
public final class SettingsStore2Factory implements Provider<SettingsStore2> {
  private final AppModule2 module;

  private final Provider<ru.fenroria.news.lib.config.data.storage.AppPreferences> preferencesStorageProvider;

  private final Provider<ru.fenroria.news.lib.config.data.storage.SettingsStorage> configurationStorageProvider;

  /**
   * This value reaches provideFontConfig as its fontController argument.
   */
  private final Provider<CurrencyChartView> fontControllerProvider;

  public SettingsStore2Factory(AppModule2 module, Provider<ru.fenroria.news.lib.config.data.storage.AppPreferences> preferencesStorageProvider, Provider<ru.fenroria.news.lib.config.data.storage.SettingsStorage> configurationStorageProvider, Provider<CurrencyChartView> fontControllerProvider) {
    this.module = module;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.configurationStorageProvider = configurationStorageProvider;
    this.fontControllerProvider = fontControllerProvider;
  }

  public static SettingsStore2Factory create(AppModule2 module, Provider<ru.fenroria.news.lib.config.data.storage.AppPreferences> preferencesStorageProvider, Provider<ru.fenroria.news.lib.config.data.storage.SettingsStorage> configurationStorageProvider, Provider<CurrencyChartView> fontControllerProvider) {
    return new SettingsStore2Factory(module, preferencesStorageProvider, configurationStorageProvider, fontControllerProvider);
  }

  public static SettingsStore2 provide(AppModule2 instance, ru.fenroria.news.lib.config.data.storage.AppPreferences preferencesStorage, ru.fenroria.news.lib.config.data.storage.SettingsStorage configurationStorage, CurrencyChartView fontController) {
    // A null from provideFontConfig ends here with a NullPointerException, so callers never
    // receive a null SettingsStore2.
    return Preconditions.checkNotNullFromProvides(instance.provideFontConfig(preferencesStorage, configurationStorage, fontController));
  }

  @Override
  public SettingsStore2 get() {
    // Each call reads all three providers again, in the order preferences, settings storage, font
    // controller.
    return provide(module, preferencesStorageProvider.get(), configurationStorageProvider.get(), fontControllerProvider.get());
  }
}
