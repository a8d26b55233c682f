package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies PhotoOfTheDayRepository from ServiceModule.createSessionAuthInteractor, in the pattern of the generated factories. */
public final class PhotoOfTheDayRepositoryFactory implements Provider<PhotoOfTheDayRepository> {
  private final ServiceModule module;

  private final Provider<SessionStorage> sessionStorageProvider;

  public PhotoOfTheDayRepositoryFactory(ServiceModule module, Provider<SessionStorage> sessionStorageProvider) {
    this.module = module;
    this.sessionStorageProvider = sessionStorageProvider;
  }

  public static PhotoOfTheDayRepositoryFactory create(ServiceModule module, Provider<SessionStorage> sessionStorageProvider) {
    return new PhotoOfTheDayRepositoryFactory(module, sessionStorageProvider);
  }

  public static PhotoOfTheDayRepository provide(ServiceModule instance, SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.createSessionAuthInteractor(sessionStorage));
  }

  @Override
  public PhotoOfTheDayRepository get() {
    return provide(module, sessionStorageProvider.get());
  }
}
