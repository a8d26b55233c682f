package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies GalleryListInteractor from ServiceModule.createSessionInteractor, in the pattern of the generated factories. */
public final class HistoryStoreFactory implements Provider<GalleryListInteractor> {
  private final ServiceModule module;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  public HistoryStoreFactory(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<SessionStorage> sessionStorageProvider) {
    this.module = module;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.sessionStorageProvider = sessionStorageProvider;
  }

  public static HistoryStoreFactory create(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<SessionStorage> sessionStorageProvider) {
    return new HistoryStoreFactory(module, jobSchedulerProvider, uiSchedulerProvider, sessionStorageProvider);
  }

  public static GalleryListInteractor provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.createSessionInteractor(jobScheduler, uiScheduler, sessionStorage));
  }

  @Override
  public GalleryListInteractor get() {
    return provide(module, jobSchedulerProvider.get(), uiSchedulerProvider.get(), sessionStorageProvider.get());
  }
}
