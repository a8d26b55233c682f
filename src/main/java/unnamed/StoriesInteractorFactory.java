package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies StoriesInteractor from ServiceModule.createLoginInteractor, in the pattern of the generated factories. */
public final class StoriesInteractorFactory implements Provider<StoriesInteractor> {
  private final ServiceModule module;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<NewsRepository2> newsRepositoryProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  public StoriesInteractorFactory(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<NewsRepository2> newsRepositoryProvider, Provider<SessionStorage> sessionStorageProvider) {
    this.module = module;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.sessionStorageProvider = sessionStorageProvider;
  }

  public static StoriesInteractorFactory create(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<NewsRepository2> newsRepositoryProvider, Provider<SessionStorage> sessionStorageProvider) {
    return new StoriesInteractorFactory(module, jobSchedulerProvider, uiSchedulerProvider, newsRepositoryProvider, sessionStorageProvider);
  }

  public static StoriesInteractor provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository, SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.createLoginInteractor(jobScheduler, uiScheduler, newsRepository, sessionStorage));
  }

  @Override
  public StoriesInteractor get() {
    return provide(module, jobSchedulerProvider.get(), uiSchedulerProvider.get(), newsRepositoryProvider.get(), sessionStorageProvider.get());
  }
}
