/*
 * Builds a WeatherRepository from the module plus a weather storage, a news repository, a network
 * manager and a settings store, each taken from its own provider. The static newInstance does the
 * module call and rejects a null result. get feeds newInstance the providers' current values, and
 * create only wraps the constructor. In DaggerWeatherComponent this factory is wrapped in
 * DoubleCheck, so there get runs once per component.
 */
package unnamed;

import ru.fenroria.news.lib.weather.data.storage.WeatherStorage;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Each get reads all four dependency providers and asks the module to build the WeatherRepository.
 */
public final class NewsInteractorFactory implements Provider {
    private final WeatherModule module;
    private final Provider<WeatherStorage> storageProvider;
    private final Provider<NewsRepository> newsProvider;
    private final Provider<NetworkManager> settingsProvider;
    /**
     * Fed by the adapter that reads getNotifier from the dependencies, which is why newInstance
     * names its value preferencesFacade.
     */
    private final Provider<SettingsStore2> preferencesProvider;

    public NewsInteractorFactory(final WeatherModule module, final Provider<WeatherStorage> storageProvider, final Provider<NewsRepository> newsProvider, final Provider<NetworkManager> settingsProvider, final Provider<SettingsStore2> preferencesProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.newsProvider = newsProvider;
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * The arguments are taken in the same order as the constructor's, so swapping two providers of
     * different types fails to compile.
     */
    public static NewsInteractorFactory create(final WeatherModule weatherModule, final Provider<WeatherStorage> provider, final Provider<NewsRepository> provider2, final Provider<NetworkManager> provider3, final Provider<SettingsStore2> provider4) {
        return new NewsInteractorFactory(weatherModule, provider, provider2, provider3, provider4);
    }

    public static WeatherRepository newInstance(final WeatherModule weatherModule, final WeatherStorage weatherStorage, final NewsRepository newsRepository, final NetworkManager networkManager, final SettingsStore2 preferencesFacade) {
        // A null from createWeatherRepository throws here rather than reaching the use cases.
        return Preconditions.checkNotNullFromProvides(weatherModule.createWeatherRepository(weatherStorage, newsRepository, networkManager, preferencesFacade));
    }

    @Override
    public WeatherRepository get() {
        // The class implements the raw Provider type, so this covariant return is only visible to
        // callers holding NewsInteractorFactory itself.
        return newInstance(this.module, this.storageProvider.get(), this.newsProvider.get(), this.settingsProvider.get(), this.preferencesProvider.get());
    }
}
