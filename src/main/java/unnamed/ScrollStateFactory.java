package unnamed;

import dagger.internal.Preconditions;

/** Supplies ViewCallbacks from ServiceModule.createStateStore, in the pattern of the generated factories. */
public final class ScrollStateFactory {
  public static ViewCallbacks provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createStateStore());
  }
}
