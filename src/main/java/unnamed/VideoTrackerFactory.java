package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies VideoBundleSaver from ServiceModule.createSessionUpdater, in the pattern of the generated factories. */
public final class VideoTrackerFactory implements Provider<VideoBundleSaver> {
  private final ServiceModule module;

  private final Provider<SessionStorage> sessionStorageProvider;

  public VideoTrackerFactory(ServiceModule module, Provider<SessionStorage> sessionStorageProvider) {
    this.module = module;
    this.sessionStorageProvider = sessionStorageProvider;
  }

  public static VideoTrackerFactory create(ServiceModule module, Provider<SessionStorage> sessionStorageProvider) {
    return new VideoTrackerFactory(module, sessionStorageProvider);
  }

  public static VideoBundleSaver provide(ServiceModule instance, SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.createSessionUpdater(sessionStorage));
  }

  @Override
  public VideoBundleSaver get() {
    return provide(module, sessionStorageProvider.get());
  }
}
