/*
 * Builds a NewsService by handing a Retrofit call adapter factory, a Gson converter factory and an
 * OkHttp client to ServiceModule.createNewsApiService. The constructor and create only store the
 * module and the three providers, and nothing is resolved until get runs.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies NewsService from ServiceModule.createNewsApiService, in the pattern of the generated factories. */
public final class NewsServiceFactory implements Provider<NewsService> {
  private final ServiceModule module;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NewsServiceFactory(ServiceModule module, Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static NewsServiceFactory create(ServiceModule module, Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider, Provider<GsonConverterFactory> converterFactoryProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NewsServiceFactory(module, callAdapterFactoryProvider, converterFactoryProvider, okHttpClientProvider);
  }

  public static NewsService provide(ServiceModule instance, RxJava2CallAdapterFactory callAdapterFactory, GsonConverterFactory converterFactory, OkHttpClient okHttpClient) {
    // A null service from the module is never returned: Dagger's checkNotNullFromProvides throws a
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.createNewsApiService(callAdapterFactory, converterFactory, okHttpClient));
  }

  @Override
  public NewsService get() {
    // All three providers are read on every call, and the module's method runs again each time, so
    // no service is cached here.
    return provide(module, callAdapterFactoryProvider.get(), converterFactoryProvider.get(), okHttpClientProvider.get());
  }
}
