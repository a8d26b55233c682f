package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies SectionsInteractor from ServiceModule.createSectionsInteractor, in the pattern of the generated factories. */
public final class CacheSourceFactory {
  public static SectionsInteractor provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository, NewsLoader sectionFactory) {
    return Preconditions.checkNotNullFromProvides(instance.createSectionsInteractor(jobScheduler, uiScheduler, newsRepository, sectionFactory));
  }
}
