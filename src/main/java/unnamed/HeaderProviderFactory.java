package unnamed;

import dagger.internal.Preconditions;

/** Supplies UserVoteContract from ServiceModule.createVoteController, in the pattern of the generated factories. */
public final class HeaderProviderFactory {
  public static UserVoteContract provide(ServiceModule instance, NewsPollUseCase sendUserVoteInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.createVoteController(sendUserVoteInteractor));
  }
}
