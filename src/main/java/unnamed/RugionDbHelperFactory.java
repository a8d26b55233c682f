/*
 * Wraps ServiceModule.createLegacyDbHelper as a javax.inject Provider. get() passes the stored
 * module to the static provide, and Dagger's checkNotNullFromProvides turns a null helper into a
 * NullPointerException.
 */
package unnamed;

import ru.fenroria.news.lib.news.data.migration.RugionDbHelper;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies RugionDbHelper from ServiceModule.createLegacyDbHelper, in the pattern of the generated factories. */
public final class RugionDbHelperFactory implements Provider<RugionDbHelper> {
  private final ServiceModule module;

  public RugionDbHelperFactory(ServiceModule module) {
    this.module = module;
  }

  public static RugionDbHelperFactory create(ServiceModule module) {
    return new RugionDbHelperFactory(module);
  }

  public static RugionDbHelper provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createLegacyDbHelper());
  }

  @Override
  public RugionDbHelper get() {
    // Nothing is cached here, so each get() returns whatever createLegacyDbHelper returns on that
    // call.
    return provide(module);
  }
}
