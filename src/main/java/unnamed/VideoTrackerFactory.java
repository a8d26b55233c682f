package unnamed;

import dagger.internal.Preconditions;

/** Supplies VideoBundleSaver from ServiceModule.createSessionUpdater, in the pattern of the generated factories. */
public final class VideoTrackerFactory {
  public static VideoBundleSaver provide(ServiceModule instance, SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.createSessionUpdater(sessionStorage));
  }
}
