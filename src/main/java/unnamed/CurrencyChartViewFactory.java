/*
 * Provider<CurrencyChartView> over AppModule2.provideFontController. The factory holds the module
 * and providers for StateHolder and AppPreferences. Each get() pulls one of each and hands them,
 * in that order, to the static provide(). provide() calls the module and fails with
 * NullPointerException on a null result. No value is kept, so every get() is a fresh module call.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies CurrencyChartView from AppModule2.provideFontController, in the pattern of the generated factories. */
public final class CurrencyChartViewFactory implements Provider<CurrencyChartView> {
  private final AppModule2 module;

  /**
   * Its value is passed to the module as eventBus; it is fetched anew on each get().
   */
  private final Provider<StateHolder> eventBusProvider;

  private final Provider<ru.fenroria.news.lib.config.data.storage.AppPreferences> preferencesStorageProvider;

  public CurrencyChartViewFactory(AppModule2 module, Provider<StateHolder> eventBusProvider, Provider<ru.fenroria.news.lib.config.data.storage.AppPreferences> preferencesStorageProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  public static CurrencyChartViewFactory create(AppModule2 module, Provider<StateHolder> eventBusProvider, Provider<ru.fenroria.news.lib.config.data.storage.AppPreferences> preferencesStorageProvider) {
    return new CurrencyChartViewFactory(module, eventBusProvider, preferencesStorageProvider);
  }

  public static CurrencyChartView provide(AppModule2 instance, StateHolder eventBus, ru.fenroria.news.lib.config.data.storage.AppPreferences preferencesStorage) {
    // A component that already has both values can call this static method without creating the
    // factory; the null check turns a null module result into an immediate exception.
    return Preconditions.checkNotNullFromProvides(instance.provideFontController(eventBus, preferencesStorage));
  }

  @Override
  public CurrencyChartView get() {
    return provide(module, eventBusProvider.get(), preferencesStorageProvider.get());
  }
}
