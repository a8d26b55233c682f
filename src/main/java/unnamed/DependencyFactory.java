package unnamed;

import dagger.internal.Preconditions;

public final class DependencyFactory implements Provider {
  public static CompanyDataLoader provide(ProfileDiModule module, WorkScheduler firstScheduler,
      WorkScheduler secondScheduler, ProfileRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideProfileInteractor(firstScheduler, secondScheduler, repository));
  }
}
