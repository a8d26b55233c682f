package unnamed;

import dagger.internal.Preconditions;

/** Supplies ViewsCounter from ServiceModule.createSettingsProvider, in the pattern of the generated factories. */
public final class ReadingPositionFactory {
  public static ViewsCounter provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createSettingsProvider());
  }
}
