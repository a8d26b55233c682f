package unnamed;

import dagger.internal.Preconditions;

/** Supplies PhotoOfTheDayRepository from ServiceModule.createSessionAuthInteractor, in the pattern of the generated factories. */
public final class PhotoOfTheDayRepositoryFactory {
  public static PhotoOfTheDayRepository provide(ServiceModule instance, SessionStorage sessionStorage) {
    return Preconditions.checkNotNullFromProvides(instance.createSessionAuthInteractor(sessionStorage));
  }
}
