package unnamed;

import dagger.internal.Preconditions;

/** Supplies CommentsPresenter from ServiceModule.createAutoDataPresenter, in the pattern of the generated factories. */
public final class CommentsPresenterFactory {
  public static CommentsPresenter provide(ServiceModule instance, AutoNewsLoader getAutoDataInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.createAutoDataPresenter(getAutoDataInteractor));
  }
}
