package unnamed;

import dagger.internal.Preconditions;

/** Supplies VideoBundleInteractor from ServiceModule.createSessionLoader, in the pattern of the generated factories. */
public final class VideoCacheFactory {
  public static VideoBundleInteractor provide(ServiceModule instance, SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.createSessionLoader(sessionStorage));
  }
}
