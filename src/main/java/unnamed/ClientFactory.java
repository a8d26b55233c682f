/*
 * Dagger-style factory that gets a ConfigStore from CommentsModule.provideRealmWrapper. Nothing is
 * cached, so each get calls the module again, and a null result throws NullPointerException.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ClientFactory implements Provider<ConfigStore> {
  private final CommentsModule storage;

  public ClientFactory(CommentsModule storage) {
    this.storage = storage;
  }

  public static ClientFactory create(CommentsModule storage) {
    return new ClientFactory(storage);
  }

  public static ConfigStore provide(CommentsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRealmWrapper());
  }

  @Override
  public ConfigStore get() {
    return provide(storage);
  }
}
