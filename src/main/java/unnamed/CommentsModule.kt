/*
 * Builds the objects of the comments feature, each function constructing a new instance from the
 * collaborators passed in. Data starts at a Retrofit-created CommentsApi, which
 * CommentsRepositoryImpl wraps; CommentsSocketRepository then combines that provider with
 * CommentsStorage, the network manager, the comment socket service and settings to form the
 * CommentsRepository3. Every use-case factory here passes that repository on, together with a job
 * scheduler and a UI scheduler. Four of the use cases are bundled into CommentsFacade, and the
 * presenters and pager depend on that facade. The ConfigStore from provideRealmWrapper feeds both
 * CommentsStorage and the Timer-typed cache, which also takes that storage.
 */
package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.fenroria.news.lib.comments.data.storage.CommentStorage
import ru.fenroria.news.lib.comments.data.storage.CommentsCacheManager
import ru.fenroria.news.lib.comments.data.storage.CommentsStorage
import ru.fenroria.news.lib.comments.data.storage.RealmProvider
import ru.fenroria.news.lib.comments.domain.entity.CommentsController
import ru.fenroria.news.lib.comments.domain.entity.CommentsController2
import ru.fenroria.news.lib.comments.domain.entity.CommentsPager
import ru.fenroria.news.lib.comments.domain.entity.CommentsPresenter
import ru.fenroria.news.lib.comments.domain.entity.CommentsPresenter2
import ru.fenroria.news.lib.comments.domain.entity.CommentsPresenter3
import ru.fenroria.news.lib.core.Timer
import ru.fenroria.news.lib.core.websocket.CommentSocketService
import io.reactivex.Scheduler

class CommentsModule {

    /**
     * Returns a CommentAnswerUseCase; like most use-case factories here its return type is
     * inferred from the constructor call, so changing the constructed class changes this
     * function's type.
     */
    fun provideCommentReportInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        repository: CommentsRepository3
    ) = CommentAnswerUseCase(jobScheduler, uiScheduler, repository)

    /**
     * The CommentsPager is backed by CommentsPresenter2 over the CommentsRepository4 facade.
     */
    fun provideCommentsDataHolder(commentsFacade: CommentsRepository4): CommentsPager = CommentsPresenter2(commentsFacade)

    /**
     * The controller needs the facade, a CommentsController2 loader and settings.
     */
    fun provideCommentsProcessor(
        commentsFacade: CommentsRepository4,
        commentsLoader: CommentsController2,
        preferencesFacade: SettingsStore2
    ): CommentsController = CommentsPresenter(commentsFacade, commentsLoader, preferencesFacade)

    fun provideCommentDeleteInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        repository: CommentsRepository3
    ) = LoadCommentsUseCase(jobScheduler, uiScheduler, repository)

    fun provideCommentEditInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        repository: CommentsRepository3
    ) = SendCommentAnswerInteractor(jobScheduler, uiScheduler, repository)

    /**
     * Retrofit requires a base URL before build() and requires CommentsApi to be an interface,
     * otherwise build or create throws. Requests go through the given OkHttpClient, reactive
     * return types are adapted by the RxJava2 factory and bodies are converted by Gson.
     */
    fun provideCommentsApi(
        callAdapterFactory: RxJava2CallAdapterFactory,
        converterFactory: GsonConverterFactory,
        okHttpClient: OkHttpClient
    ): CommentsApi =
        Retrofit.Builder()
            .addCallAdapterFactory(callAdapterFactory)
            .baseUrl("https://news.example")
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .build()
            .create(CommentsApi::class.java)

    fun provideRealmWrapper(): ConfigStore = RealmProvider()

    /**
     * The cache is exposed only as Timer, wrapping the store and the comments storage.
     */
    fun provideCommentsCache(
        realmWrapper: ConfigStore,
        commentsStorage: CommentsStorage
    ): Timer = CommentsCacheManager(realmWrapper, commentsStorage)

    fun provideGetUserCommentsInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        repository: CommentsRepository3
    ) = CommentsUseCase(jobScheduler, uiScheduler, repository)

    fun provideCommentsStorage(realmWrapper: ConfigStore): CommentsStorage = CommentStorage(realmWrapper)

    /**
     * Wraps the Retrofit API with the config API, article content and network manager into the
     * CommentsRepository2 provider.
     */
    fun provideCommentsProvider(
        commentsApiService: CommentsApi,
        requestFacade: ConfigApi,
        tokenAccessFacade: ArticleContent,
        networkManager: NetworkManager
    ): CommentsRepository2 = CommentsRepositoryImpl(commentsApiService, requestFacade, tokenAccessFacade, networkManager)

    fun provideCommentsLoader(commentsFacade: CommentsRepository4): CommentsController2 = CommentsPresenter3(commentsFacade)

    fun provideCommentsInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        repository: CommentsRepository3
    ) = CommentsInteractor2(jobScheduler, uiScheduler, repository)

    fun provideVoteForCommentInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        repository: CommentsRepository3
    ) = VoteCommentUseCase(jobScheduler, uiScheduler, repository)

    fun provideStoreCommentForAnswerInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        repository: CommentsRepository3
    ) = CommentSaver(jobScheduler, uiScheduler, repository)

    /**
     * Unlike the other use cases this one also takes auth and profile sources, and declares its
     * CommentsInteractor return type explicitly.
     */
    fun provideProfileCommentsInteractor(
        jobScheduler: Scheduler,
        uiScheduler: Scheduler,
        repository: CommentsRepository3,
        authFacade: AuthFacade,
        profileFacade: AuthRepository2
    ): CommentsInteractor =
        CommentsInteractor(jobScheduler, uiScheduler, repository, authFacade, profileFacade)

    /**
     * Bundles four use cases behind CommentsRepository4, the type the presenters and pager
     * receive.
     */
    fun provideCommentsFacade(
        commentsInteractor: CommentsInteractor2,
        getUserCommentsInteractor: CommentsUseCase,
        voteForCommentInteractor: VoteCommentUseCase,
        storeCommentForAnswerInteractor: CommentSaver
    ): CommentsRepository4 = CommentsFacade(commentsInteractor, getUserCommentsInteractor, voteForCommentInteractor, storeCommentForAnswerInteractor)

    /**
     * Merges the provider, local storage, network manager, socket service and settings into the
     * CommentsRepository3 that every use-case factory here receives.
     */
    fun provideCommentsRepository(
        commentsProvider: CommentsRepository2,
        commentsStorage: CommentsStorage,
        networkManager: NetworkManager,
        commentSocketService: CommentSocketService,
        preferences: SettingsStore2
    ): CommentsRepository3 = CommentsSocketRepository(commentsProvider, commentsStorage, networkManager, commentSocketService, preferences)
}
