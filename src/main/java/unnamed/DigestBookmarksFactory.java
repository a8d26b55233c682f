package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies ItemObservable from ServiceModule.createStubInteractor, in the pattern of the generated factories. */
public final class DigestBookmarksFactory implements Provider<ItemObservable> {
  private final ServiceModule module;

  public DigestBookmarksFactory(ServiceModule module) {
    this.module = module;
  }

  public static DigestBookmarksFactory create(ServiceModule module) {
    return new DigestBookmarksFactory(module);
  }

  public static ItemObservable provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createStubInteractor());
  }

  @Override
  public ItemObservable get() {
    return provide(module);
  }
}
