/*
 * Hands out the DetailsBuilder made by ServiceModule.createDetailsFactory, either through the
 * static provide or through an instance bound to one module (create, then get).
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies DetailsBuilder from ServiceModule.createDetailsFactory, in the pattern of the generated factories. */
public final class DetailsStateHolderFactory implements Provider<DetailsBuilder> {
  private final ServiceModule module;

  public DetailsStateHolderFactory(ServiceModule module) {
    this.module = module;
  }

  public static DetailsStateHolderFactory create(ServiceModule module) {
    return new DetailsStateHolderFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
   * builder never reaches the graph.
   */
  public static DetailsBuilder provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createDetailsFactory());
  }

  @Override
  public DetailsBuilder get() {
    // Asks the module again on every call; this class keeps no builder of its own.
    return provide(module);
  }
}
