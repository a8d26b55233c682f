/*
 * Builds the NewsProvider on demand: get resolves the NewsService, ConfigApi, ArticleContent and
 * ImageLoader providers in that order and passes them with the module to provide, which calls
 * ServiceModule.createNewsProvider and throws through checkNotNullFromProvides on a null result.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies NewsProvider from ServiceModule.createNewsProvider, in the pattern of the generated factories. */
public final class NewsProviderFactory implements Provider<NewsProvider> {
  private final ServiceModule module;

  private final Provider<NewsService> newsApiServiceProvider;

  private final Provider<ConfigApi> requestFacadeProvider;

  private final Provider<ArticleContent> tokenAccessFacadeProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Only stores the module and the four providers; none is resolved until get, so making this
   * factory builds no dependency.
   */
  public NewsProviderFactory(ServiceModule module, Provider<NewsService> newsApiServiceProvider, Provider<ConfigApi> requestFacadeProvider, Provider<ArticleContent> tokenAccessFacadeProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.newsApiServiceProvider = newsApiServiceProvider;
    this.requestFacadeProvider = requestFacadeProvider;
    this.tokenAccessFacadeProvider = tokenAccessFacadeProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static NewsProviderFactory create(ServiceModule module, Provider<NewsService> newsApiServiceProvider, Provider<ConfigApi> requestFacadeProvider, Provider<ArticleContent> tokenAccessFacadeProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new NewsProviderFactory(module, newsApiServiceProvider, requestFacadeProvider, tokenAccessFacadeProvider, imageLoaderProvider);
  }

  public static NewsProvider provide(ServiceModule instance, NewsService newsApiService, ConfigApi requestFacade, ArticleContent tokenAccessFacade, ImageLoader imageLoader) {
    return Preconditions.checkNotNullFromProvides(instance.createNewsProvider(newsApiService, requestFacade, tokenAccessFacade, imageLoader));
  }

  @Override
  public NewsProvider get() {
    // Argument order follows provide's parameter list. Each call invokes createNewsProvider again;
    // nothing is kept here.
    return provide(module, newsApiServiceProvider.get(), requestFacadeProvider.get(), tokenAccessFacadeProvider.get(), imageLoaderProvider.get());
  }
}
