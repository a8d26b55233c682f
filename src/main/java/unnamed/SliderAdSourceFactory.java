package unnamed;

import ru.fenroria.news.lib.core.ads.pager.SliderAdSource;
import dagger.internal.Preconditions;

/** Supplies SliderAdSource from ServiceModule.createAdsPager, in the pattern of the generated factories. */
public final class SliderAdSourceFactory {
  public static SliderAdSource provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createAdsPager());
  }
}
