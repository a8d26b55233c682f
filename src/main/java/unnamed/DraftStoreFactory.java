package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies FavoriteInteractor from ServiceModule.createRatingInteractor, in the pattern of the generated factories. */
public final class DraftStoreFactory {
  public static FavoriteInteractor provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createRatingInteractor(jobScheduler, uiScheduler, newsRepository));
  }
}
