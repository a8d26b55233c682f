package unnamed;

import dagger.internal.Preconditions;

/** Supplies PageCache from ServiceModule.createSettingsStore, in the pattern of the generated factories. */
public final class ShareLinksFactory {
  public static PageCache provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createSettingsStore());
  }
}
