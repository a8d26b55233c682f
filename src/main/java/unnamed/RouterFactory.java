package unnamed;

import dagger.internal.Preconditions;

/** Supplies Router from ServiceModule.getCiceroneRouter, in the pattern of the generated factories. */
public final class RouterFactory {
  public static Router provide(ServiceModule instance, FeedContainerStore ciceroneHolder) {
    return Preconditions.checkNotNullFromProvides(instance.getCiceroneRouter(ciceroneHolder));
  }
}
