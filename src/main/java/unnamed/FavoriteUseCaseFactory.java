package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies FavoriteUseCase from ServiceModule.createArticleInteractor, in the pattern of the generated factories. */
public final class FavoriteUseCaseFactory implements Provider<FavoriteUseCase> {
  private final ServiceModule module;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<NewsRepository2> newsRepositoryProvider;

  public FavoriteUseCaseFactory(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<NewsRepository2> newsRepositoryProvider) {
    this.module = module;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  public static FavoriteUseCaseFactory create(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<NewsRepository2> newsRepositoryProvider) {
    return new FavoriteUseCaseFactory(module, jobSchedulerProvider, uiSchedulerProvider, newsRepositoryProvider);
  }

  public static FavoriteUseCase provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createArticleInteractor(jobScheduler, uiScheduler, newsRepository));
  }

  @Override
  public FavoriteUseCase get() {
    return provide(module, jobSchedulerProvider.get(), uiSchedulerProvider.get(), newsRepositoryProvider.get());
  }
}
