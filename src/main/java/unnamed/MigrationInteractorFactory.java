package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies MigrationInteractor from ServiceModule.createPollInteractor, in the pattern of the generated factories. */
public final class MigrationInteractorFactory {
  public static MigrationInteractor provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createPollInteractor(jobScheduler, uiScheduler, newsRepository));
  }
}
