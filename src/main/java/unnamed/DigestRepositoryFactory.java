/*
 * Hands out the SessionStorage made by ServiceModule.createSessionStorage, either statically
 * through provide or through an instance tied to one module (create, then get).
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies SessionStorage from ServiceModule.createSessionStorage, in the pattern of the generated factories. */
public final class DigestRepositoryFactory implements Provider<SessionStorage> {
  private final ServiceModule module;

  public DigestRepositoryFactory(ServiceModule module) {
    this.module = module;
  }

  public static DigestRepositoryFactory create(ServiceModule module) {
    return new DigestRepositoryFactory(module);
  }

  public static SessionStorage provide(ServiceModule instance) {
    // A null from the module fails here with a NullPointerException instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.createSessionStorage());
  }

  @Override
  public SessionStorage get() {
    // Delegates each get to provide, so nothing is cached between calls.
    return provide(module);
  }
}
