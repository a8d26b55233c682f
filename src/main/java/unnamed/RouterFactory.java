package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies Router from ServiceModule.getCiceroneRouter, in the pattern of the generated factories. */
public final class RouterFactory implements Provider<Router> {
  private final ServiceModule module;

  private final Provider<FeedContainerStore> ciceroneHolderProvider;

  public RouterFactory(ServiceModule module, Provider<FeedContainerStore> ciceroneHolderProvider) {
    this.module = module;
    this.ciceroneHolderProvider = ciceroneHolderProvider;
  }

  public static RouterFactory create(ServiceModule module, Provider<FeedContainerStore> ciceroneHolderProvider) {
    return new RouterFactory(module, ciceroneHolderProvider);
  }

  public static Router provide(ServiceModule instance, FeedContainerStore ciceroneHolder) {
    return Preconditions.checkNotNullFromProvides(instance.getCiceroneRouter(ciceroneHolder));
  }

  @Override
  public Router get() {
    return provide(module, ciceroneHolderProvider.get());
  }
}
