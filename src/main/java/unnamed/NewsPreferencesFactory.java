/*
 * Builds NewsPreferences on demand: get takes SharedPreferences and a SettingsStore2 from their
 * providers and passes them with the module to provide, which calls
 * ServiceModule.createPreferencesStorage and throws through checkNotNullFromProvides if it returns
 * null.
 */
package unnamed;

import android.content.SharedPreferences;
import ru.fenroria.news.lib.news.data.storage.NewsPreferences;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies NewsPreferences from ServiceModule.createPreferencesStorage, in the pattern of the generated factories. */
public final class NewsPreferencesFactory implements Provider<NewsPreferences> {
  private final ServiceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SettingsStore2> preferencesFacadeProvider;

  /**
   * Only stores the module and the two providers; neither provider is resolved until get.
   */
  public NewsPreferencesFactory(ServiceModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<SettingsStore2> preferencesFacadeProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.preferencesFacadeProvider = preferencesFacadeProvider;
  }

  public static NewsPreferencesFactory create(ServiceModule module, Provider<SharedPreferences> sharedPreferencesProvider, Provider<SettingsStore2> preferencesFacadeProvider) {
    return new NewsPreferencesFactory(module, sharedPreferencesProvider, preferencesFacadeProvider);
  }

  /**
   * Callers that already hold both dependencies can call this directly and skip the providers; the
   * null check still applies.
   */
  public static NewsPreferences provide(ServiceModule instance, SharedPreferences sharedPreferences, SettingsStore2 preferencesFacade) {
    return Preconditions.checkNotNullFromProvides(instance.createPreferencesStorage(sharedPreferences, preferencesFacade));
  }

  @Override
  public NewsPreferences get() {
    // Each call calls createPreferencesStorage again; nothing is cached here.
    return provide(module, sharedPreferencesProvider.get(), preferencesFacadeProvider.get());
  }
}
