package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies NewsPollUseCase from ServiceModule.createSendVoteInteractor, in the pattern of the generated factories. */
public final class NewsPollUseCaseFactory {
  public static NewsPollUseCase provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createSendVoteInteractor(jobScheduler, uiScheduler, newsRepository));
  }
}
