package unnamed;

import javax.inject.Provider;

public final class FlowProviderFactory implements Provider {
    /**
     * Asks the module for a router built on the given store.
     */
    public static Router provideFlow(ExchangeModule module, FeedContainerStore store) {
        return de0.d(module.getRouter(store));
    }
}
