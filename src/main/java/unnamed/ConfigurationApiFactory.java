/*
 * Turns AppModule2.provideConfigApi into a Provider<ConfigurationApi>. The factory keeps the
 * module plus providers for the Retrofit RxJava2 call adapter factory, the Gson converter factory
 * and the OkHttp client. Each get() fetches all three values and passes them to the static
 * provide(). provide() calls the module and throws NullPointerException when the result is null.
 * No result is cached, so every get() repeats the module call and one read of each upstream
 * provider.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies ConfigurationApi from AppModule2.provideConfigApi, in the pattern of the generated factories. */
public final class ConfigurationApiFactory implements Provider<ConfigurationApi> {
  private final AppModule2 module;

  /**
   * Read on every get(); the adapter factory lets the built API return RxJava2 types.
   */
  private final Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider;

  /**
   * The HTTP client the module builds the API on; it is fetched from its provider on each get(),
   * so client sharing depends on that provider.
   */
  private final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  public ConfigurationApiFactory(AppModule2 module, Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterFactoryProvider, Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider, Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static ConfigurationApiFactory create(AppModule2 module, Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterFactoryProvider, Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider, Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    return new ConfigurationApiFactory(module, callAdapterFactoryProvider, converterFactoryProvider, okHttpClientProvider);
  }

  public static ConfigurationApi provide(AppModule2 instance, retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory, retrofit2.converter.gson.GsonConverterFactory converterFactory, okhttp3.OkHttpClient okHttpClient) {
    // The arguments go in the order adapter factory, converter factory, client, matching the
    // parameters of provideConfigApi.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigApi(callAdapterFactory, converterFactory, okHttpClient));
  }

  @Override
  public ConfigurationApi get() {
    return provide(module, callAdapterFactoryProvider.get(), converterFactoryProvider.get(), okHttpClientProvider.get());
  }
}
