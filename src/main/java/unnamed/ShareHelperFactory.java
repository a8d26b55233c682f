package unnamed;

import dagger.internal.Preconditions;

/** Supplies CommentsController from ServiceModule.createVotesInteractor, in the pattern of the generated factories. */
public final class ShareHelperFactory {
  public static CommentsController provide(ServiceModule instance, ArticleVotesInteractor getArticleVotesInteractor, NewsPollUseCase sendUserVoteInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.createVotesInteractor(getArticleVotesInteractor, sendUserVoteInteractor));
  }
}
