package unnamed;

import dagger.internal.Preconditions;

/** Supplies FileTransfer from ServiceModule.createAudioController, in the pattern of the generated factories. */
public final class AdsLoaderFactory {
  public static FileTransfer provide(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createAudioController());
  }
}
