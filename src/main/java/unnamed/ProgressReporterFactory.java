/*
 * Hands out the ProgressReporter that ServiceModule.createAnalyticsTracker builds, either
 * statically through provide or as a Provider holding one module.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies ProgressReporter from ServiceModule.createAnalyticsTracker, in the pattern of the generated factories. */
public final class ProgressReporterFactory implements Provider<ProgressReporter> {
  private final ServiceModule module;

  public ProgressReporterFactory(ServiceModule module) {
    this.module = module;
  }

  public static ProgressReporterFactory create(ServiceModule module) {
    return new ProgressReporterFactory(module);
  }

  /**
   * Each get() calls the module method again, and nothing is cached here. A null result throws a
   * NullPointerException.
   */
  public static ProgressReporter provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createAnalyticsTracker());
  }

  @Override
  public ProgressReporter get() {
    return provide(module);
  }
}
