package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies GalleryListInteractor from ServiceModule.createSessionInteractor, in the pattern of the generated factories. */
public final class HistoryStoreFactory {
  public static GalleryListInteractor provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.createSessionInteractor(jobScheduler, uiScheduler, sessionStorage));
  }
}
