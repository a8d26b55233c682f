package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies NewsPoller from ServiceModule.createDetailsInteractor, in the pattern of the generated factories. */
public final class NewsSettingsFactory {
  public static NewsPoller provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository, DetailsBuilder detailsFactory) {
    return Preconditions.checkNotNullFromProvides(instance.createDetailsInteractor(jobScheduler, uiScheduler, newsRepository, detailsFactory));
  }
}
