package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies NewsPoller from ServiceModule.createDetailsInteractor, in the pattern of the generated factories. */
public final class NewsSettingsFactory implements Provider<NewsPoller> {
  private final ServiceModule module;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<NewsRepository2> newsRepositoryProvider;

  private final Provider<DetailsBuilder> detailsFactoryProvider;

  public NewsSettingsFactory(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<NewsRepository2> newsRepositoryProvider, Provider<DetailsBuilder> detailsFactoryProvider) {
    this.module = module;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.detailsFactoryProvider = detailsFactoryProvider;
  }

  public static NewsSettingsFactory create(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<NewsRepository2> newsRepositoryProvider, Provider<DetailsBuilder> detailsFactoryProvider) {
    return new NewsSettingsFactory(module, jobSchedulerProvider, uiSchedulerProvider, newsRepositoryProvider, detailsFactoryProvider);
  }

  public static NewsPoller provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository, DetailsBuilder detailsFactory) {
    return Preconditions.checkNotNullFromProvides(instance.createDetailsInteractor(jobScheduler, uiScheduler, newsRepository, detailsFactory));
  }

  @Override
  public NewsPoller get() {
    return provide(module, jobSchedulerProvider.get(), uiSchedulerProvider.get(), newsRepositoryProvider.get(), detailsFactoryProvider.get());
  }
}
