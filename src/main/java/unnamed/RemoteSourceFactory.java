package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies ArticleVotesInteractor from ServiceModule.createGetArticleVotesInteractor, in the pattern of the generated factories. */
public final class RemoteSourceFactory {
  public static ArticleVotesInteractor provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, NewsRepository2 newsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createGetArticleVotesInteractor(jobScheduler, uiScheduler, newsRepository));
  }
}
