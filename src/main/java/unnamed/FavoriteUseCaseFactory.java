package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies FavoriteUseCase from ServiceModule.createArticleInteractor, in the pattern of the generated factories. */
public final class FavoriteUseCaseFactory {
  public static FavoriteUseCase provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createArticleInteractor(jobScheduler, uiScheduler, newsRepository));
  }
}
