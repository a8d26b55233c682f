package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies AutoNewsLoader from ServiceModule.createNewsMenuInteractor, in the pattern of the generated factories. */
public final class AutoNewsLoaderFactory implements Provider<AutoNewsLoader> {
  private final ServiceModule module;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<NewsRepository2> newsRepositoryProvider;

  private final Provider<SettingsStore2> preferencesFacadeProvider;

  public AutoNewsLoaderFactory(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<NewsRepository2> newsRepositoryProvider, Provider<SettingsStore2> preferencesFacadeProvider) {
    this.module = module;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.preferencesFacadeProvider = preferencesFacadeProvider;
  }

  public static AutoNewsLoaderFactory create(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<NewsRepository2> newsRepositoryProvider, Provider<SettingsStore2> preferencesFacadeProvider) {
    return new AutoNewsLoaderFactory(module, jobSchedulerProvider, uiSchedulerProvider, newsRepositoryProvider, preferencesFacadeProvider);
  }

  public static AutoNewsLoader provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository, SettingsStore2 preferencesFacade) {
    return Preconditions.checkNotNullFromProvides(instance.createNewsMenuInteractor(jobScheduler, uiScheduler, newsRepository, preferencesFacade));
  }

  @Override
  public AutoNewsLoader get() {
    return provide(module, jobSchedulerProvider.get(), uiSchedulerProvider.get(), newsRepositoryProvider.get(), preferencesFacadeProvider.get());
  }
}
