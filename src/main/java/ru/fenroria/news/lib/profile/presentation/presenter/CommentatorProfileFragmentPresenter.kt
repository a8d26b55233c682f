package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.profile.presentation.view.UserProfileFragmentView
import unnamed.AuthFacade
import unnamed.AuthRepository2
import unnamed.CommentIdentity
import unnamed.CommentListParams
import unnamed.CommentsRepository4
import io.reactivex.disposables.Disposable
import unnamed.LinkResolver
import unnamed.Profile
import unnamed.RecordLink
import unnamed.ResolvedLink
import unnamed.Router
import unnamed.SettingsStore2
import io.reactivex.Single
import io.reactivex.SingleSource
import unnamed.answerCommentSheet
import unnamed.commentsScreen
import unnamed.articleId
import unnamed.isHttpUrl
import unnamed.userProfileEditScreen

@InjectViewState
class CommentatorProfileFragmentPresenter(
    private val userId: Long,
    private val router: Router?,
    private val profileFacade: AuthRepository2,
    private val authFacade: AuthFacade,
    private val resolveNewsLinkInteractor: LinkResolver,
    private val commentsFacade: CommentsRepository4,
    private val preferencesFacade: SettingsStore2
) : BasePresenter<UserProfileFragmentView>() {

    private var removeAnswersDisposable: Disposable? = null
    private var commentsCountDisposable: Disposable? = null
    private var newAnswersDisposable: Disposable? = null
    private fun loadCurrentUserProfile(isForceUpdate: Boolean) {
        val disposable = profileFacade.loadProfile(isForceUpdate)
            .subscribe({ onProfileLoaded(it) },
                { onProfileError(it) })
        addToComposite(disposable)

    }

    private fun onProfileLoaded(profile: Profile) {
        viewState.showLoading(false)
        viewState.showUserProfile(profile)
    }

    private fun onProfileError(e: Throwable) {
        e.printStackTrace()
        viewState.showLoading(false)
        viewState.showError(e)
    }

    private fun loadUserProfile() {
        val disposable = profileFacade.loadUser(userId)
            .subscribe({ onUserProfileLoaded(it) },
                { onUserProfileError(it) })
        addToComposite(disposable)
    }

    private fun onUserProfileLoaded(profile: Profile) {
        viewState.showLoading(false)
        viewState.showUserProfile(profile)
    }

    private fun onUserProfileError(e: Throwable) {
        viewState.showLoading(false)
        viewState.showError(e)
    }

    /**
     * userId 0 means the signed-in user, and only that path honours isForceUpdate. Both paths
     * clear the loading state on success and on error.
     */
    fun loadProfile(isForceUpdate: Boolean) {
        viewState.showLoading(true)
        if (userId == 0L) {
            loadCurrentUserProfile(isForceUpdate)
        } else {
            loadUserProfile()
        }
    }

    /**
     * Drops the last 10 characters. For example, a 30-character URL has lastIndex 29 and keeps
     * characters 0 to 19. newsUrl needs at least 10 characters, or substring throws. articleId is
     * parsed from the full URL, not the trimmed one.
     */
    fun openCommentByUrl(newsId: Long, newsUrl: String, pageSize: Int) {
        val url = newsUrl.substring(0, newsUrl.lastIndex - 9)
        val articleId = newsUrl.articleId
        // HTTP URLs are resolved asynchronously; the screen stays unchanged if resolving fails.
        // Anything else opens the comment list directly.
        if (url.isHttpUrl()) {
            val disposable = resolveNewsLinkInteractor.resolveLink(url)
                .subscribe({ onCommentLinkResolved(articleId, newsId, it) },
                    { onOpenUrlError(it) })
            addToComposite(disposable)
        } else {
            openNewsComment(articleId, newsId, pageSize)
        }

    }

    /**
     * Arguments map positionally. Callers pass articleId as newsId and their own newsId as
     * threadId.
     */
    private fun openNewsComment(newsId: Long, threadId: Long, pageSize: Int) {
        router?.navigateTo(
            commentsScreen(
                CommentListParams(
                    newsId = newsId,
                    threadId = threadId,
                    pageSize = pageSize
                )
            )
        )
    }

    /**
     * Only a CommentIdentity result navigates. Its parentId becomes the page size, 0 when absent;
     * other result types are ignored.
     */
    private fun onCommentLinkResolved(articleId: Long, threadId: Long, ye: ResolvedLink) {
        (ye as? CommentIdentity)?.also {
            openNewsComment(articleId, threadId, it.parentId?.toInt() ?: 0)
        }
    }


    private fun onOpenUrlError(e: Throwable) {
    }

    /**
     * A null newsId becomes 0. The chosen segment must be a number, or toLong throws
     * NumberFormatException. Too few segments make the index throw.
     */
    fun openCommentByPath(newsId: Long?, comment: String) {
        val split = comment.split("/")
        val articleId = newsId ?: 0L
        val parseLong: Long
        // The comment id sits at a different path segment depending on the site
        if ("regional-portal".contains("city-portal")) {
            parseLong = split[4].toLong()
        } else {
            parseLong = split[split.size - 4].toLong()
        }

        router?.navigateTo(answerCommentSheet(parseLong, articleId))

    }

    fun openAuth(): Boolean {
        router?.navigateTo(userProfileEditScreen())
        return true
    }

    fun openReplyByUrl(newsId: Long, threadId: Long, newsUrl: String, pageSize: Int) {
        val disposable = resolveNewsLinkInteractor.resolveLink(newsUrl)
            .subscribe({ onReplyLinkResolved(threadId, newsId, pageSize, it) },
                { onReplyUrlError(it) })
        addToComposite(disposable)
    }


    private fun onReplyUrlError(e: Throwable) {
    }

    /**
     * A CommentIdentity navigates only when recordId is non-empty, using parentId as page size. A
     * RecordLink navigates with the caller's pageSize.
     */
    private fun onReplyLinkResolved(newsId: Long, threadId: Long, pageSize: Int, ye: ResolvedLink) {
        (ye as? CommentIdentity)?.let {
            if (it.recordId.isNotEmpty()) {

                router?.navigateTo(
                    commentsScreen(
                        CommentListParams(
                            newsId = newsId,
                            threadId = threadId,
                            pageSize = it.parentId!!.toInt()
                        )
                    )
                )
            }
        }

        (ye as? RecordLink)?.let {

                router?.navigateTo(
                    commentsScreen(
                        CommentListParams(
                            newsId = newsId,
                            threadId = threadId,
                            pageSize = pageSize
                        )
                    )
                )
        }
        // route to comment list by url
    }

    fun refresh() {
        loadProfile(true)
    }

    /**
     * Returns true immediately; the logout itself completes asynchronously. onLoggedOut goes back
     * whatever Boolean arrives, and a logout error leaves the screen unchanged.
     */
    fun logOut(): Boolean {
        val disposable = authFacade.logOut()
            .flatMap { c -> resolveLogOut(c) }
            .subscribe({ onLoggedOut(it) },
                { onLogOutError(it) })
        addToComposite(disposable)
        return true
    }

    /**
     * After a successful logout, the result is profileFacade.isLoggedIn(). A failed logout yields
     * false without asking it.
     */
    private fun resolveLogOut(isSuccessful: Boolean): SingleSource<Boolean> {
        return if (isSuccessful) {
            return profileFacade.isLoggedIn()
        } else {
            Single.just(false)
        }
    }

    private fun onLoggedOut(logout: Boolean) {
        router?.goBack()
    }

    private fun onLogOutError(e: Throwable) {

    }


    /**
     * Always reloads the profile with force. Comments are refreshed and new answers fetched only
     * for a non-empty list, using the stored user and device ids.
     */
    fun removeAnswers(answersToRemove: List<Long>) {
        loadProfile(true)
        if (answersToRemove.isNotEmpty()) {
            commentsFacade.refresh()
            removeAnswersDisposable = commentsFacade.getNewAnswers(
                preferencesFacade.getUserId(),
                preferencesFacade.getDeviceId()
            )
                .subscribe({ onAnswersRemoved(it) },
                    { onAnswersRemoveError(it) })
        }
    }

    private fun onAnswersRemoved(answers: NewAnswersObject) {
    }

    private fun onAnswersRemoveError(e: Throwable) {

    }

    private fun onCommentsCount(count: Int?) {

    }

    private fun onCommentsCountError(e: Throwable) {
    }

    private fun onNewAnswers(answers: NewAnswersObject) {

    }

    private fun onNewAnswersError(e: Throwable) {
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadProfile(true)
    }

    fun goBack(): Boolean {
        router?.goBack()
        return true
    }


    /**
     * Works on the repository passed in, which shadows the constructor one. The previous
     * unread-count stream is disposed first so repeated calls keep a single one.
     */
    fun observeComments(commentsFacade: CommentsRepository4) {
        commentsCountDisposable?.dispose()
        commentsFacade.count
            .subscribe({ onCommentsCount(it) },
                { onCommentsCountError(it) })
        commentsCountDisposable = commentsFacade.observeUnreadCount().subscribe({ count ->
            viewState.showCount(count)
        }, {
            it.printStackTrace()
        })


        newAnswersDisposable = commentsFacade.getNewAnswers(
            preferencesFacade.getUserId(),
            preferencesFacade.getDeviceId()
        )
            .subscribe({ onNewAnswers(it) },
                { onNewAnswersError(it) })

    }

    /**
     * These three subscriptions live in fields rather than the composite, so they are disposed
     * here explicitly.
     */
    override fun onDestroy() {
        commentsCountDisposable?.dispose()
        super.onDestroy()
        newAnswersDisposable?.dispose()
        removeAnswersDisposable?.dispose()
    }

}
