package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies FileTransfer from ServiceModule.createAudioController, in the pattern of the generated factories. */
public final class AdsLoaderFactory implements Provider<FileTransfer> {
  private final ServiceModule module;

  public AdsLoaderFactory(ServiceModule module) {
    this.module = module;
  }

  public static AdsLoaderFactory create(ServiceModule module) {
    return new AdsLoaderFactory(module);
  }

  public static FileTransfer provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createAudioController());
  }

  @Override
  public FileTransfer get() {
    return provide(module);
  }
}
