/*
 * Dagger-style factory that builds a CompanyDataLoader through
 * ProfileDiModule.provideProfileInteractor. Nothing is cached: each get reads both Scheduler
 * providers and the SettingsSource provider again and builds a new loader, and a null from the
 * module throws NullPointerException.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class DependencyFactory implements Provider<CompanyDataLoader> {
  private final ProfileDiModule module;
  private final Provider<Scheduler> firstSchedulerProvider;
  private final Provider<Scheduler> secondSchedulerProvider;
  private final Provider<SettingsSource> repositoryProvider;

  public DependencyFactory(ProfileDiModule module, Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider, Provider<SettingsSource> repositoryProvider) {
    this.module = module;
    this.firstSchedulerProvider = firstSchedulerProvider;
    this.secondSchedulerProvider = secondSchedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static DependencyFactory create(ProfileDiModule module, Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider, Provider<SettingsSource> repositoryProvider) {
    return new DependencyFactory(module, firstSchedulerProvider, secondSchedulerProvider, repositoryProvider);
  }

  /**
   * Both schedulers have the same type, so only their position tells them apart; swapping the
   * first and second arguments would still compile but pass them to the module reversed.
   */
  public static CompanyDataLoader provide(ProfileDiModule module, Scheduler firstScheduler,
      Scheduler secondScheduler, SettingsSource repository) {
    return Preconditions.checkNotNullFromProvides(module.provideProfileInteractor(firstScheduler, secondScheduler, repository));
  }

  @Override
  public CompanyDataLoader get() {
    return provide(module, firstSchedulerProvider.get(), secondSchedulerProvider.get(), repositoryProvider.get());
  }
}
