package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies PageCache from ServiceModule.createSettingsStore, in the pattern of the generated factories. */
public final class ShareLinksFactory implements Provider<PageCache> {
  private final ServiceModule module;

  public ShareLinksFactory(ServiceModule module) {
    this.module = module;
  }

  public static ShareLinksFactory create(ServiceModule module) {
    return new ShareLinksFactory(module);
  }

  public static PageCache provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createSettingsStore());
  }

  @Override
  public PageCache get() {
    return provide(module);
  }
}
