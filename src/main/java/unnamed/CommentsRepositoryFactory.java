/*
 * Builds the CommentsRepository binding by passing the ConfigLinkInteractor from the injected
 * provider to AppModule2.provideLinkFacade. The instance keeps the module and provider and
 * resolves them on each get(). The static provide path takes both values directly.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies CommentsRepository from AppModule2.provideLinkFacade, in the pattern of the generated factories. */
public final class CommentsRepositoryFactory implements Provider<CommentsRepository> {
  private final AppModule2 module;

  private final Provider<ConfigLinkInteractor> linkFacadeImplProvider;

  public CommentsRepositoryFactory(AppModule2 module, Provider<ConfigLinkInteractor> linkFacadeImplProvider) {
    this.module = module;
    this.linkFacadeImplProvider = linkFacadeImplProvider;
  }

  public static CommentsRepositoryFactory create(AppModule2 module, Provider<ConfigLinkInteractor> linkFacadeImplProvider) {
    return new CommentsRepositoryFactory(module, linkFacadeImplProvider);
  }

  public static CommentsRepository provide(AppModule2 instance, ConfigLinkInteractor linkFacadeImpl) {
    // Throws at injection if the module method returns null, rather than handing on a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideLinkFacade(linkFacadeImpl));
  }

  @Override
  public CommentsRepository get() {
    // No instance is kept: each get() fetches the interactor and calls the module method again.
    return provide(module, linkFacadeImplProvider.get());
  }
}
