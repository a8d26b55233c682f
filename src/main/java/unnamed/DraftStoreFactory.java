package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies FavoriteInteractor from ServiceModule.createRatingInteractor, in the pattern of the generated factories. */
public final class DraftStoreFactory implements Provider<FavoriteInteractor> {
  private final ServiceModule module;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<NewsRepository2> newsRepositoryProvider;

  public DraftStoreFactory(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<NewsRepository2> newsRepositoryProvider) {
    this.module = module;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  public static DraftStoreFactory create(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<NewsRepository2> newsRepositoryProvider) {
    return new DraftStoreFactory(module, jobSchedulerProvider, uiSchedulerProvider, newsRepositoryProvider);
  }

  public static FavoriteInteractor provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createRatingInteractor(jobScheduler, uiScheduler, newsRepository));
  }

  @Override
  public FavoriteInteractor get() {
    return provide(module, jobSchedulerProvider.get(), uiSchedulerProvider.get(), newsRepositoryProvider.get());
  }
}
