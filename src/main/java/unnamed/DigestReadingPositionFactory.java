package unnamed;

import dagger.internal.Preconditions;

/** Supplies StoriesController from ServiceModule.createLogger, in the pattern of the generated factories. */
public final class DigestReadingPositionFactory {
  public static StoriesController provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createLogger());
  }
}
