package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies AutoNewsLoader from ServiceModule.createNewsMenuInteractor, in the pattern of the generated factories. */
public final class AutoNewsLoaderFactory {
  public static AutoNewsLoader provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository, SettingsStore2 preferencesFacade) {
    return Preconditions.checkNotNullFromProvides(instance.createNewsMenuInteractor(jobScheduler, uiScheduler, newsRepository, preferencesFacade));
  }
}
