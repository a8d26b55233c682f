/*
 * Hands out the RequestCache that AppModule2.provideRequestStorage returns, either statically
 * through provide or as a Provider holding one module.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies RequestCache from AppModule2.provideRequestStorage, in the pattern of the generated factories. */
public final class RequestCacheFactory implements Provider<ru.fenroria.news.lib.config.data.storage.RequestCache> {
  private final AppModule2 module;

  public RequestCacheFactory(AppModule2 module) {
    this.module = module;
  }

  public static RequestCacheFactory create(AppModule2 module) {
    return new RequestCacheFactory(module);
  }

  public static ru.fenroria.news.lib.config.data.storage.RequestCache provide(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestStorage());
  }

  /**
   * get() asks the module again on every call, so whether one RequestCache is reused depends on
   * provideRequestStorage. A null return throws a NullPointerException.
   */
  @Override
  public ru.fenroria.news.lib.config.data.storage.RequestCache get() {
    return provide(module);
  }
}
