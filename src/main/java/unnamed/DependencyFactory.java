package unnamed;

public final class DependencyFactory implements Provider {
  public static CompanyDataLoader provide(ProfileDiModule module, WorkScheduler firstScheduler,
      WorkScheduler secondScheduler, ProfileRepository repository) {
    return Preconditions.checkNotNullModule(module.provideProfileInteractor(firstScheduler, secondScheduler, repository));
  }
}
