package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies StoriesInteractor from ServiceModule.createLoginInteractor, in the pattern of the generated factories. */
public final class StoriesInteractorFactory {
  public static StoriesInteractor provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository, SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.createLoginInteractor(jobScheduler, uiScheduler, newsRepository, sessionStorage));
  }
}
