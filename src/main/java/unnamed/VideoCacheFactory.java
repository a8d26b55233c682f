package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies VideoBundleInteractor from ServiceModule.createSessionLoader, in the pattern of the generated factories. */
public final class VideoCacheFactory implements Provider<VideoBundleInteractor> {
  private final ServiceModule module;

  private final Provider<SessionStorage> sessionStorageProvider;

  public VideoCacheFactory(ServiceModule module, Provider<SessionStorage> sessionStorageProvider) {
    this.module = module;
    this.sessionStorageProvider = sessionStorageProvider;
  }

  public static VideoCacheFactory create(ServiceModule module, Provider<SessionStorage> sessionStorageProvider) {
    return new VideoCacheFactory(module, sessionStorageProvider);
  }

  public static VideoBundleInteractor provide(ServiceModule instance, SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.createSessionLoader(sessionStorage));
  }

  @Override
  public VideoBundleInteractor get() {
    return provide(module, sessionStorageProvider.get());
  }
}
