/*
 * get() passes the module held since construction to the static provide, so each call runs
 * createArchiveDbHelper again and the factory keeps no helper of its own.
 */
package unnamed;

import ru.fenroria.news.lib.news.data.migration.FontankaDbHelper;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies FontankaDbHelper from ServiceModule.createArchiveDbHelper, in the pattern of the generated factories. */
public final class FontankaDbHelperFactory implements Provider<FontankaDbHelper> {
  private final ServiceModule module;

  public FontankaDbHelperFactory(ServiceModule module) {
    this.module = module;
  }

  public static FontankaDbHelperFactory create(ServiceModule module) {
    return new FontankaDbHelperFactory(module);
  }

  public static FontankaDbHelper provide(ServiceModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.createArchiveDbHelper());
  }

  @Override
  public FontankaDbHelper get() {
    return provide(module);
  }
}
