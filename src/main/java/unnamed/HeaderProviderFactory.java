package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies UserVoteContract from ServiceModule.createVoteController, in the pattern of the generated factories. */
public final class HeaderProviderFactory implements Provider<UserVoteContract> {
  private final ServiceModule module;

  private final Provider<NewsPollUseCase> sendUserVoteInteractorProvider;

  public HeaderProviderFactory(ServiceModule module, Provider<NewsPollUseCase> sendUserVoteInteractorProvider) {
    this.module = module;
    this.sendUserVoteInteractorProvider = sendUserVoteInteractorProvider;
  }

  public static HeaderProviderFactory create(ServiceModule module, Provider<NewsPollUseCase> sendUserVoteInteractorProvider) {
    return new HeaderProviderFactory(module, sendUserVoteInteractorProvider);
  }

  public static UserVoteContract provide(ServiceModule instance, NewsPollUseCase sendUserVoteInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.createVoteController(sendUserVoteInteractor));
  }

  @Override
  public UserVoteContract get() {
    return provide(module, sendUserVoteInteractorProvider.get());
  }
}
