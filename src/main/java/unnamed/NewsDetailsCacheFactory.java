package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies NewsDetailsLoader from ServiceModule.createNewsLinkInteractor, in the pattern of the generated factories. */
public final class NewsDetailsCacheFactory implements Provider<NewsDetailsLoader> {
  private final ServiceModule module;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<NewsRepository2> newsRepositoryProvider;

  private final Provider<CommentsRepository> linkFacadeProvider;

  public NewsDetailsCacheFactory(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<NewsRepository2> newsRepositoryProvider, Provider<CommentsRepository> linkFacadeProvider) {
    this.module = module;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.linkFacadeProvider = linkFacadeProvider;
  }

  public static NewsDetailsCacheFactory create(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<NewsRepository2> newsRepositoryProvider, Provider<CommentsRepository> linkFacadeProvider) {
    return new NewsDetailsCacheFactory(module, jobSchedulerProvider, newsRepositoryProvider, linkFacadeProvider);
  }

  public static NewsDetailsLoader provide(ServiceModule instance, Scheduler jobScheduler, NewsRepository2 newsRepository, CommentsRepository linkFacade) {
    return Preconditions.checkNotNullFromProvides(instance.createNewsLinkInteractor(jobScheduler, newsRepository, linkFacade));
  }

  @Override
  public NewsDetailsLoader get() {
    return provide(module, jobSchedulerProvider.get(), newsRepositoryProvider.get(), linkFacadeProvider.get());
  }
}
