/*
 * get() hands the stored module to provide, which calls createImageLoader again on every call and
 * turns a null result into a NullPointerException; the factory itself keeps no ImageLoader.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies ImageLoader from ServiceModule.createImageLoader, in the pattern of the generated factories. */
public final class ImageLoaderFactory implements Provider<ImageLoader> {
  private final ServiceModule module;

  public ImageLoaderFactory(ServiceModule module) {
    this.module = module;
  }

  public static ImageLoaderFactory create(ServiceModule module) {
    return new ImageLoaderFactory(module);
  }

  public static ImageLoader provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createImageLoader());
  }

  @Override
  public ImageLoader get() {
    return provide(module);
  }
}
