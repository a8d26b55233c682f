package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies CommentsPresenter from ServiceModule.createAutoDataPresenter, in the pattern of the generated factories. */
public final class CommentsPresenterFactory implements Provider<CommentsPresenter> {
  private final ServiceModule module;

  private final Provider<AutoNewsLoader> getAutoDataInteractorProvider;

  public CommentsPresenterFactory(ServiceModule module, Provider<AutoNewsLoader> getAutoDataInteractorProvider) {
    this.module = module;
    this.getAutoDataInteractorProvider = getAutoDataInteractorProvider;
  }

  public static CommentsPresenterFactory create(ServiceModule module, Provider<AutoNewsLoader> getAutoDataInteractorProvider) {
    return new CommentsPresenterFactory(module, getAutoDataInteractorProvider);
  }

  public static CommentsPresenter provide(ServiceModule instance, AutoNewsLoader getAutoDataInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.createAutoDataPresenter(getAutoDataInteractor));
  }

  @Override
  public CommentsPresenter get() {
    return provide(module, getAutoDataInteractorProvider.get());
  }
}
