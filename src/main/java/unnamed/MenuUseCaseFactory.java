package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies MenuUseCase from ServiceModule.createMenuInteractor, in the pattern of the generated factories. */
public final class MenuUseCaseFactory implements Provider<MenuUseCase> {
  private final ServiceModule module;

  private final Provider<Scheduler> jobSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  public MenuUseCaseFactory(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<MenuRepository> menuRepositoryProvider) {
    this.module = module;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
  }

  public static MenuUseCaseFactory create(ServiceModule module, Provider<Scheduler> jobSchedulerProvider, Provider<Scheduler> uiSchedulerProvider, Provider<MenuRepository> menuRepositoryProvider) {
    return new MenuUseCaseFactory(module, jobSchedulerProvider, uiSchedulerProvider, menuRepositoryProvider);
  }

  public static MenuUseCase provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, MenuRepository menuRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createMenuInteractor(jobScheduler, uiScheduler, menuRepository));
  }

  @Override
  public MenuUseCase get() {
    return provide(module, jobSchedulerProvider.get(), uiSchedulerProvider.get(), menuRepositoryProvider.get());
  }
}
