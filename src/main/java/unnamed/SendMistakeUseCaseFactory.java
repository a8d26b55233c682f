package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies SendMistakeUseCase from ServiceModule.createNewsListInteractor, in the pattern of the generated factories. */
public final class SendMistakeUseCaseFactory {
  public static SendMistakeUseCase provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createNewsListInteractor(jobScheduler, uiScheduler, newsRepository));
  }
}
