package unnamed;

import javax.inject.Provider;
import dagger.internal.Preconditions;

/** Supplies CommentsController from ServiceModule.createVotesInteractor, in the pattern of the generated factories. */
public final class ShareHelperFactory implements Provider<CommentsController> {
  private final ServiceModule module;

  private final Provider<ArticleVotesInteractor> getArticleVotesInteractorProvider;

  private final Provider<NewsPollUseCase> sendUserVoteInteractorProvider;

  public ShareHelperFactory(ServiceModule module, Provider<ArticleVotesInteractor> getArticleVotesInteractorProvider, Provider<NewsPollUseCase> sendUserVoteInteractorProvider) {
    this.module = module;
    this.getArticleVotesInteractorProvider = getArticleVotesInteractorProvider;
    this.sendUserVoteInteractorProvider = sendUserVoteInteractorProvider;
  }

  public static ShareHelperFactory create(ServiceModule module, Provider<ArticleVotesInteractor> getArticleVotesInteractorProvider, Provider<NewsPollUseCase> sendUserVoteInteractorProvider) {
    return new ShareHelperFactory(module, getArticleVotesInteractorProvider, sendUserVoteInteractorProvider);
  }

  public static CommentsController provide(ServiceModule instance, ArticleVotesInteractor getArticleVotesInteractor, NewsPollUseCase sendUserVoteInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.createVotesInteractor(getArticleVotesInteractor, sendUserVoteInteractor));
  }

  @Override
  public CommentsController get() {
    return provide(module, getArticleVotesInteractorProvider.get(), sendUserVoteInteractorProvider.get());
  }
}
