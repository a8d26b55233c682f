package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies SendPollUseCase from ServiceModule.createSendPollInteractor, in the pattern of the generated factories. */
public final class SendPollUseCaseFactory {
  public static SendPollUseCase provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createSendPollInteractor(jobScheduler, uiScheduler, newsRepository));
  }
}
