/*
 * Implements AnalyticsComponent by chaining memoized providers over a CommentsModule, with outside
 * objects read from CommentsDependencies. One chain runs from the Realm wrapper to the comments
 * storage and the cache Timer. Another runs from the Retrofit pieces to the comments API, a
 * comments provider, the repository, the facade built from four interactors, and the controller.
 * factory() is the only way to create the component, and it always supplies a new CommentsModule.
 * Because DoubleCheck builds lazily, nothing is constructed until a getter or an injector first
 * asks.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.fenroria.news.lib.comments.data.storage.CommentsStorage;
import ru.fenroria.news.lib.comments.domain.entity.CommentsController;
import ru.fenroria.news.lib.comments.domain.entity.CommentsPager;
import ru.fenroria.news.lib.comments.presentation.fragment.AnswerCommentFragment;
import ru.fenroria.news.lib.comments.presentation.fragment.AnswerCommentFragmentMembersInjector;
import ru.fenroria.news.lib.comments.presentation.fragment.CommentRulesFragment;
import ru.fenroria.news.lib.comments.presentation.fragment.CommentRulesFragmentMembersInjector;
import ru.fenroria.news.lib.core.Timer;

/**
 * Wires the comments feature from a CommentsModule and CommentsDependencies. The storage, the API,
 * the repository, the facade and the controller are kept once per component; the interactors
 * are built on each use.
 */
public final class DaggerAnalyticsComponent implements AnalyticsComponent {
  /**
   * One ConfigStore per component; the storage and the cache both read it, so they share the same
   * instance.
   */
  private Provider<ConfigStore> realmWrapperProvider;

  private Provider<CommentsStorage> commentsStorageProvider;

  /**
   * Built from the shared Realm wrapper and storage, and returned by getImageCleaner.
   */
  private Provider<Timer> commentsCacheProvider;

  private Provider<CommentsApi> commentsApiProvider;

  /**
   * Memoized, so the facade's four interactors and every fragment interactor below receive this
   * same repository.
   */
  private Provider<CommentsRepository3> repositoryProvider;

  private Provider<CommentsRepository4> commentsFacadeProvider;

  private Provider<CommentsController> commentsControllerProvider;

  private final CommentsModule module;

  private final CommentsDependencies dependencies;

  /**
   * The fields are assigned before initialize runs. The lambdas there capture the parameters,
   * which refer to the same objects.
   */
  private DaggerAnalyticsComponent(CommentsModule module, CommentsDependencies dependencies) {
    this.module = module;
    this.dependencies = dependencies;
    initialize(module, dependencies);
  }

  public static AnalyticsComponent.Factory factory() {
    // checkNotNull throws NullPointerException on null dependencies when the component is created,
    // not later at first use.
    return dependencies -> new DaggerAnalyticsComponent(new CommentsModule(), Preconditions.checkNotNull(dependencies));
  }

  private void initialize(final CommentsModule module, final CommentsDependencies dependencies) {
    // DoubleCheck.provider runs the lambda on the first get() and returns that same object
    // afterwards; concurrent first calls still build it only once.
    this.realmWrapperProvider = DoubleCheck.provider(module::provideRealmWrapper);
    this.commentsStorageProvider = DoubleCheck.provider(() -> module.provideCommentsStorage(realmWrapperProvider.get()));
    this.commentsCacheProvider = DoubleCheck.provider(() -> module.provideCommentsCache(realmWrapperProvider.get(), commentsStorageProvider.get()));
    // Each checkNotNullFromComponent throws NullPointerException if that dependency method returns
    // null. The checks run at the first get(), not in the constructor.
    this.commentsApiProvider = DoubleCheck.provider(() -> module.provideCommentsApi(Preconditions.checkNotNullFromComponent(dependencies.rxJavaCallAdapterFactory()), Preconditions.checkNotNullFromComponent(dependencies.converterFactory()), Preconditions.checkNotNullFromComponent(dependencies.okHttpClient())));
    // The comments provider made inside this lambda is not memoized by itself; it exists once only
    // because the repository around it is. dependencies.networkManager() is read twice, once for
    // that provider and once for the repository.
    this.repositoryProvider = DoubleCheck.provider(() -> module.provideCommentsRepository(module.provideCommentsProvider(commentsApiProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.configApi()), Preconditions.checkNotNullFromComponent(dependencies.articleContent()), Preconditions.checkNotNullFromComponent(dependencies.networkManager())), commentsStorageProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.networkManager()), Preconditions.checkNotNullFromComponent(dependencies.commentSocketService()), Preconditions.checkNotNullFromComponent(dependencies.settingsStore())));
    // All four interactors get the same scheduler pair and the same memoized repository; they are
    // built once, together with the facade.
    this.commentsFacadeProvider = DoubleCheck.provider(() -> module.provideCommentsFacade(module.provideCommentsInteractor(dependencies.jobScheduler(), dependencies.uiScheduler(), repositoryProvider.get()), module.provideGetUserCommentsInteractor(dependencies.jobScheduler(), dependencies.uiScheduler(), repositoryProvider.get()), module.provideVoteForCommentInteractor(dependencies.jobScheduler(), dependencies.uiScheduler(), repositoryProvider.get()), module.provideStoreCommentForAnswerInteractor(dependencies.jobScheduler(), dependencies.uiScheduler(), repositoryProvider.get())));
    // The controller receives the facade directly and again through a comments loader made from
    // it, so both paths reach the same facade object.
    this.commentsControllerProvider = DoubleCheck.provider(() -> module.provideCommentsProcessor(commentsFacadeProvider.get(), module.provideCommentsLoader(commentsFacadeProvider.get()), Preconditions.checkNotNullFromComponent(dependencies.settingsStore())));
  }

  /**
   * Each injection builds new profile, report and edit interactors, so two fragment instances
   * never share them. The repository and the dependency objects are shared.
   */
  private AnswerCommentFragment injectAnswerCommentFragment(AnswerCommentFragment instance) {
    AnswerCommentFragmentMembersInjector.injectViewModel(instance, Preconditions.checkNotNullFromComponent(dependencies.authFacade()));
    AnswerCommentFragmentMembersInjector.injectEntity(instance, Preconditions.checkNotNullFromComponent(dependencies.scrollController()));
    AnswerCommentFragmentMembersInjector.injectPresenter(instance, module.provideProfileCommentsInteractor(dependencies.jobScheduler(), dependencies.uiScheduler(), repositoryProvider.get(), dependencies.authFacade(), dependencies.authRepository()));
    AnswerCommentFragmentMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.settingsStore()));
    AnswerCommentFragmentMembersInjector.injectFlowController(instance, Preconditions.checkNotNullFromComponent(dependencies.authRepository()));
    AnswerCommentFragmentMembersInjector.injectDataSource(instance, module.provideCommentReportInteractor(dependencies.jobScheduler(), dependencies.uiScheduler(), repositoryProvider.get()));
    AnswerCommentFragmentMembersInjector.injectMapper(instance, module.provideCommentEditInteractor(dependencies.jobScheduler(), dependencies.uiScheduler(), repositoryProvider.get()));
    return instance;
  }

  private CommentRulesFragment injectCommentRulesFragment(CommentRulesFragment instance) {
    // A new delete interactor is made for each CommentRulesFragment over the shared repository.
    CommentRulesFragmentMembersInjector.injectPresenter(instance, module.provideCommentDeleteInteractor(dependencies.jobScheduler(), dependencies.uiScheduler(), repositoryProvider.get()));
    return instance;
  }

  @Override
  public CommentsRepository4 getCommentsRepository() {
    // Returns the facade, not repositoryProvider's repository, though the method name says
    // repository.
    return commentsFacadeProvider.get();
  }

  @Override
  public CommentsController getCommentsController() {
    return commentsControllerProvider.get();
  }

  @Override
  public CommentsPager getCommentsPager() {
    // The pager is rebuilt on every call; only the facade it wraps is shared.
    return module.provideCommentsDataHolder(commentsFacadeProvider.get());
  }

  @Override
  public Timer getImageCleaner() {
    // Returns the memoized comments cache, so every caller gets the same Timer.
    return commentsCacheProvider.get();
  }

  @Override
  public void inject(AnswerCommentFragment fragment) {
    injectAnswerCommentFragment(fragment);
  }

  @Override
  public void inject(CommentRulesFragment fragment) {
    injectCommentRulesFragment(fragment);
  }
}
