package unnamed;

import io.reactivex.Scheduler;
import dagger.internal.Preconditions;

/** Supplies MenuUseCase from ServiceModule.createMenuInteractor, in the pattern of the generated factories. */
public final class MenuUseCaseFactory {
  public static MenuUseCase provide(ServiceModule instance, Scheduler jobScheduler, Scheduler uiScheduler, MenuRepository menuRepository) {
    return Preconditions.checkNotNullFromProvides(instance.createMenuInteractor(jobScheduler, uiScheduler, menuRepository));
  }
}
