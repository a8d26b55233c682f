/*
 * Builds the section loader on demand: get takes a NewsRepository2 from its provider and passes it
 * with the module to provide, which calls ServiceModule.createSectionFactory and throws through
 * checkNotNullFromProvides on a null result.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies NewsLoader from ServiceModule.createSectionFactory, in the pattern of the generated factories. */
public final class NewsLoaderFactory implements Provider<NewsLoader> {
  private final ServiceModule module;

  private final Provider<NewsRepository2> newsRepositoryProvider;

  public NewsLoaderFactory(ServiceModule module, Provider<NewsRepository2> newsRepositoryProvider) {
    this.module = module;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  public static NewsLoaderFactory create(ServiceModule module, Provider<NewsRepository2> newsRepositoryProvider) {
    return new NewsLoaderFactory(module, newsRepositoryProvider);
  }

  public static NewsLoader provide(ServiceModule instance, NewsRepository2 newsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createSectionFactory(newsRepository));
  }

  @Override
  public NewsLoader get() {
    // Every call resolves the repository provider and calls createSectionFactory again; no loader
    // is kept here.
    return provide(module, newsRepositoryProvider.get());
  }
}
