/*
 * Supplies a Router by passing the store from storeProvider to the module's getRouter. get reads
 * the store again on each call, so nothing here caches the router.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FlowProviderFactory implements Provider<Router> {
    private final ExchangeModule module;

    private final Provider<FeedContainerStore> storeProvider;

    public FlowProviderFactory(ExchangeModule module, Provider<FeedContainerStore> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    @Override
    public Router get() {
        return provideFlow(module, storeProvider.get());
    }

    public static FlowProviderFactory create(ExchangeModule module, Provider<FeedContainerStore> storeProvider) {
        return new FlowProviderFactory(module, storeProvider);
    }

    public static Router provideFlow(ExchangeModule module, FeedContainerStore store) {
        // checkNotNullFromProvides throws if the module returns null, so callers never receive a
        // null router.
        return Preconditions.checkNotNullFromProvides(module.getRouter(store));
    }
}
