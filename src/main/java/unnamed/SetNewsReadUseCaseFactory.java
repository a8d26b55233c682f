package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies SetNewsReadUseCase from ServiceModule.createRefreshInteractor, in the pattern of the generated factories. */
public final class SetNewsReadUseCaseFactory {
  public static SetNewsReadUseCase provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createRefreshInteractor(jobScheduler, uiScheduler, newsRepository));
  }
}
