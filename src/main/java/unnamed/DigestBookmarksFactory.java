package unnamed;

import dagger.internal.Preconditions;

/** Supplies ItemObservable from ServiceModule.createStubInteractor, in the pattern of the generated factories. */
public final class DigestBookmarksFactory {
  public static ItemObservable provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createStubInteractor());
  }
}
