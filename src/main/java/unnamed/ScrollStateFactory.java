package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies ViewCallbacks from ServiceModule.createStateStore, in the pattern of the generated factories. */
public final class ScrollStateFactory implements Provider<ViewCallbacks> {
  private final ServiceModule module;

  public ScrollStateFactory(ServiceModule module) {
    this.module = module;
  }

  public static ScrollStateFactory create(ServiceModule module) {
    return new ScrollStateFactory(module);
  }

  public static ViewCallbacks provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createStateStore());
  }

  @Override
  public ViewCallbacks get() {
    return provide(module);
  }
}
