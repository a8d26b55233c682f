package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies StoriesController from ServiceModule.createLogger, in the pattern of the generated factories. */
public final class DigestReadingPositionFactory implements Provider<StoriesController> {
  private final ServiceModule module;

  public DigestReadingPositionFactory(ServiceModule module) {
    this.module = module;
  }

  public static DigestReadingPositionFactory create(ServiceModule module) {
    return new DigestReadingPositionFactory(module);
  }

  public static StoriesController provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createLogger());
  }

  @Override
  public StoriesController get() {
    return provide(module);
  }
}
