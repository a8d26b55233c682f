package unnamed;

import dagger.internal.Preconditions;

/** Supplies TheDayBundleSaver from ServiceModule.createSessionSaver, in the pattern of the generated factories. */
public final class TheDayBundleSaverFactory {
  public static TheDayBundleSaver provide(ServiceModule instance, SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.createSessionSaver(sessionStorage));
  }
}
