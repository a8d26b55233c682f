package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FlowProviderFactory implements Provider {
    /**
     * Asks the module for a router built on the given store.
     */
    public static Router provideFlow(ExchangeModule module, FeedContainerStore store) {
        return Preconditions.checkNotNullFromProvides(module.getRouter(store));
    }
}
