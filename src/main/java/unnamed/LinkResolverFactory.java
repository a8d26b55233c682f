package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies LinkResolver from AppModule2.provideLinkNavigator, in the pattern of the generated factories. */
public final class LinkResolverFactory {
  private LinkResolverFactory() {
  }

  public static LinkResolver provide(AppModule2 instance, Scheduler jobScheduler, Scheduler uiScheduler,
      CommentsRepository linkFacade) {
    return Preconditions.checkNotNullFromProvides(instance.provideLinkNavigator(jobScheduler, uiScheduler, linkFacade));
  }
}
