package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies PollResultsLoader from ServiceModule.createLinkInteractor, in the pattern of the generated factories. */
public final class PollResultsLoaderFactory {
  public static PollResultsLoader provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createLinkInteractor(jobScheduler, uiScheduler, newsRepository));
  }
}
