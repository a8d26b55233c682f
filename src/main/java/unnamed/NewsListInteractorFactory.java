package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies NewsListInteractor from ServiceModule.createRepositoryInteractor, in the pattern of the generated factories. */
public final class NewsListInteractorFactory {
  public static NewsListInteractor provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createRepositoryInteractor(jobScheduler, uiScheduler, newsRepository));
  }
}
