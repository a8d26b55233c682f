package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies TheDayBundleSaver from ServiceModule.createSessionSaver, in the pattern of the generated factories. */
public final class TheDayBundleSaverFactory implements Provider<TheDayBundleSaver> {
  private final ServiceModule module;

  private final Provider<SessionStorage> sessionStorageProvider;

  public TheDayBundleSaverFactory(ServiceModule module, Provider<SessionStorage> sessionStorageProvider) {
    this.module = module;
    this.sessionStorageProvider = sessionStorageProvider;
  }

  public static TheDayBundleSaverFactory create(ServiceModule module, Provider<SessionStorage> sessionStorageProvider) {
    return new TheDayBundleSaverFactory(module, sessionStorageProvider);
  }

  public static TheDayBundleSaver provide(ServiceModule instance, SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.createSessionSaver(sessionStorage));
  }

  @Override
  public TheDayBundleSaver get() {
    return provide(module, sessionStorageProvider.get());
  }
}
