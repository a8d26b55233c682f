package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies ViewsCounter from ServiceModule.createSettingsProvider, in the pattern of the generated factories. */
public final class ReadingPositionFactory implements Provider<ViewsCounter> {
  private final ServiceModule module;

  public ReadingPositionFactory(ServiceModule module) {
    this.module = module;
  }

  public static ReadingPositionFactory create(ServiceModule module) {
    return new ReadingPositionFactory(module);
  }

  public static ViewsCounter provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createSettingsProvider());
  }

  @Override
  public ViewsCounter get() {
    return provide(module);
  }
}
