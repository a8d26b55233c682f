/*
 * This factory wraps an AppModule2 rather than ServiceModule. get() passes the held module to
 * provide, which calls provideLinkResolver each time and turns a null result into a
 * NullPointerException.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies LinkResolver2 from AppModule2.provideLinkResolver, in the pattern of the generated factories. */
public final class LinkResolver2Factory implements Provider<LinkResolver2> {
  private final AppModule2 module;

  public LinkResolver2Factory(AppModule2 module) {
    this.module = module;
  }

  public static LinkResolver2Factory create(AppModule2 module) {
    return new LinkResolver2Factory(module);
  }

  public static LinkResolver2 provide(AppModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLinkResolver());
  }

  @Override
  public LinkResolver2 get() {
    return provide(module);
  }
}
