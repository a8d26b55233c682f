/*
 * Obtains NgsDbHelper from ServiceModule.createStorageMigration, which takes no arguments. get
 * calls the module afresh every time, so nothing is cached here.
 */
package unnamed;

import ru.fenroria.news.lib.news.data.migration.NgsDbHelper;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies NgsDbHelper from ServiceModule.createStorageMigration, in the pattern of the generated factories. */
public final class NgsDbHelperFactory implements Provider<NgsDbHelper> {
  private final ServiceModule module;

  public NgsDbHelperFactory(ServiceModule module) {
    this.module = module;
  }

  public static NgsDbHelperFactory create(ServiceModule module) {
    return new NgsDbHelperFactory(module);
  }

  public static NgsDbHelper provide(ServiceModule instance) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createStorageMigration());
  }

  @Override
  public NgsDbHelper get() {
    return provide(module);
  }
}
