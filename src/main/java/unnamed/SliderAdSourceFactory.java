package unnamed;

import ru.fenroria.news.lib.core.ads.pager.SliderAdSource;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies SliderAdSource from ServiceModule.createAdsPager, in the pattern of the generated factories. */
public final class SliderAdSourceFactory implements Provider<SliderAdSource> {
  private final ServiceModule module;

  public SliderAdSourceFactory(ServiceModule module) {
    this.module = module;
  }

  public static SliderAdSourceFactory create(ServiceModule module) {
    return new SliderAdSourceFactory(module);
  }

  public static SliderAdSource provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createAdsPager());
  }

  @Override
  public SliderAdSource get() {
    return provide(module);
  }
}
