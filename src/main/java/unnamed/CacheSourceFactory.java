package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies SectionsInteractor from ServiceModule.createSectionsInteractor, in the pattern of the generated factories. */
public final class CacheSourceFactory implements Provider<SectionsInteractor> {
  private final ServiceModule module;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<NewsRepository2> newsRepositoryProvider;

  private final Provider<NewsLoader> sectionFactoryProvider;

  public CacheSourceFactory(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<NewsRepository2> newsRepositoryProvider, Provider<NewsLoader> sectionFactoryProvider) {
    this.module = module;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.sectionFactoryProvider = sectionFactoryProvider;
  }

  public static CacheSourceFactory create(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<NewsRepository2> newsRepositoryProvider, Provider<NewsLoader> sectionFactoryProvider) {
    return new CacheSourceFactory(module, jobSchedulerProvider, uiSchedulerProvider, newsRepositoryProvider, sectionFactoryProvider);
  }

  public static SectionsInteractor provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository, NewsLoader sectionFactory) {
    return Preconditions.checkNotNullFromProvides(instance.createSectionsInteractor(jobScheduler, uiScheduler, newsRepository, sectionFactory));
  }

  @Override
  public SectionsInteractor get() {
    return provide(module, jobSchedulerProvider.get(), uiSchedulerProvider.get(), newsRepositoryProvider.get(), sectionFactoryProvider.get());
  }
}
