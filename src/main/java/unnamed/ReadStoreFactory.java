package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies HistoryInteractor from ServiceModule.createTopicInteractor, in the pattern of the generated factories. */
public final class ReadStoreFactory {
  public static HistoryInteractor provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createTopicInteractor(jobScheduler, uiScheduler, newsRepository));
  }
}
