package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies NewsDetailsLoader from ServiceModule.createNewsLinkInteractor, in the pattern of the generated factories. */
public final class NewsDetailsCacheFactory {
  public static NewsDetailsLoader provide(ServiceModule instance, Scheduler jobScheduler, NewsRepository2 newsRepository, CommentsRepository linkFacade) {
    return Preconditions.checkNotNullFromProvides(instance.createNewsLinkInteractor(jobScheduler, newsRepository, linkFacade));
  }
}
