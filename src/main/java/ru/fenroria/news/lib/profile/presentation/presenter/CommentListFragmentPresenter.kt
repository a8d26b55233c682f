/*
 * Connects a CommentsController to the comment list view. In init it registers a callback object
 * that turns controller events into viewState calls, sets the sort order from preferences, and
 * installs a listener that opens the thread for threadId. Public methods mostly forward user
 * actions to the controller. Rendered rows are always the header items followed by the
 * controller's list.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.comments.domain.entity.CommentsController
import ru.fenroria.news.lib.comments.domain.entity.SortOrder
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.profile.presentation.view.CommentListFragmentView
import unnamed.AuthFacade
import unnamed.LoginScreenFactory
import unnamed.Router
import unnamed.SettingsStore2
import unnamed.answerCommentSheet
import unnamed.userDetailsScreen

@InjectViewState
class CommentListFragmentPresenter(
    private val newsId: Long,
    private val threadId: Long,
    private val pageSize: Int,
    private val router: Router?,
    private val authFacade: AuthFacade,
    private val commentsLogic: CommentsController,
    private val preferencesFacade: SettingsStore2,
    private val withAnswers: Boolean
) : BasePresenter<CommentListFragmentView>() {

    /**
     * Guards the listener so that thread details for threadId are requested at most once; nothing
     * in this class resets it.
     */
    private var loading = false
    /**
     * These record the comment and vote direction the user asked for while logged out.
     */
    private var pendingCommentId = 0L
    private var pendingLike = false
    private var hasPendingAction = false

    /**
     * Rows shown above the comments. Their getter returns this same mutable list, so callers can
     * change the prefix used by the next rebuild.
     */
    private val headerItems = mutableListOf<Any>()
    private val displayItems = mutableListOf<Any>()

    init {
        commentsLogic.attachController(object : CommentsController.CommentsView {
            override fun setEndReached(nearTop: Boolean) {
                viewState.showStickyHeader(nearTop)
            }

            override fun showComments(
                list: MutableList<Any>,
                startPosition: Int?,
                sorting: SortOrder?,
                threadId: Long?,
                isRequest: Boolean
            ) {

                viewState.showLoadingLabel(false)

                // The list is rebuilt in place, so the reference passed to setList and returned by
                // getDisplayItems never changes. For example, 2 header rows plus 5 comments give 7
                // items.
                displayItems.clear()
                displayItems.addAll(headerItems)
                displayItems.addAll(list)

                viewState.setList(displayItems)
                // Scrolling and the follow-up page request happen only when the controller
                // supplies a start position. With ascending sorting the view jumps to the last
                // index (6 in the 7-item example); otherwise it jumps to the given position.
                startPosition?.also { x ->
                    viewState.scrollTopClick(
                        if (sorting == SortOrder.ASCENDING)
                            displayItems.size - 1
                        else
                            x
                    )

                    if (isRequest) {
                        loadNextPage()
                    }
                }
            }

            override fun scrollTo(position: Int) {
                viewState.scrollToPosition(position)
            }

            override fun setDetailsLoading(loading: Boolean) {
                viewState.showLoadingLabel(loading)
            }

            // The withHeader flag is ignored; only id and count reach the view.
            override fun removeDetailsItems(id: Int, count: Int, withHeader: Boolean) {
                viewState.removeData(id, count)
            }

            override fun setItems(comments: List<Any>) {
                viewState.addDataToBottom(comments)
            }

            override fun setRefreshing(refreshing: Boolean) {
                viewState.showBottomLoading(refreshing)
            }

            override fun onVoteChanged(commentId: Long, isPlus: Boolean) {
                viewState.incrementVotes(commentId, isPlus)
            }

            override fun showLoading(show: Boolean) {
                viewState.showLoading(show)
            }

            // Left empty, because the sticky header is driven only by setEndReached.
            override fun setNearTop(nearTop: Boolean) {
            }
        })
        commentsLogic.setSorting(resolveSortOrder())

        // A threadId of 0 means no thread was requested, so the listener does nothing in that
        // case.
        commentsLogic.setListener {
            if (threadId != 0L && !loading) {
                commentsLogic.loadDetails(threadId)
                loading = true
            }
        }

    }

    /**
     * Only a stored value equal to ASCENDING's value selects ascending order; any other value
     * falls back to DESCENDING.
     */
    private fun resolveSortOrder(): SortOrder {
        val sortingValue = preferencesFacade.getUserName()
        return if (sortingValue != SortOrder.ASCENDING.value) {
            SortOrder.DESCENDING
        } else {
            SortOrder.ASCENDING
        }
    }

    /**
     * The count and article are reset before the controller reloads, so the reload runs against
     * fresh settings.
     */
    fun reload() {
        loadComments()
        commentsLogic.reload()
    }


    fun goBack(): Boolean {
        router?.goBack()
        return true
    }

    fun getSortOrder() = commentsLogic.getSorting()
    fun getDisplayItems() = displayItems
    fun getHeaderItems() = headerItems
    /**
     * Returns savedPosition, the same controller field that scrollTo writes.
     */
    fun getCommentsCount() = commentsLogic.savedPosition


    override fun onDestroy() {
        // The controller's work is cancelled before the base class tears down.
        commentsLogic.cancel()
        super.onDestroy()
    }

    fun loadComments() {
        commentsLogic.setTotalCount(0)
        commentsLogic.setArticle(newsId, pageSize, withAnswers)
    }

    fun loadNextPage() {
        commentsLogic.retry()
    }

    fun openCommentDetails(commentId: Long) {
        // Navigation to the answer sheet runs only inside the controller's callback, and only if a
        // router was supplied.
        commentsLogic.onCompleted(commentId) {
            router?.navigateTo(answerCommentSheet(commentId, newsId))
        }
    }

    fun openThread(commentId: Long) {
        commentsLogic.loadDetails(commentId)
    }

    fun selectPage(page: Int) {
        commentsLogic.onScroll(page)
    }

    fun openReplies(commentId: Long) {
        commentsLogic.loadReplies(commentId)
    }

    /**
     * Flips the controller's sort order rather than repeating a request.
     */
    fun retry() {
        commentsLogic.toggleSorting()
    }

    fun scrollTo(position: Int) {
        commentsLogic.savedPosition = position
    }

    fun openUserProfile(userId: Long) {
        router?.navigateTo(userDetailsScreen(userId))
    }

    fun likeComment(commentId: Long, isPlus: Boolean) {
        // When the user is logged in, the vote goes straight to the controller. Otherwise the
        // request is stored and the login screen opens.
        if (authFacade.isLoggedIn()) {
            commentsLogic.onMarked(commentId, isPlus)
        } else {
            hasPendingAction = true
            pendingCommentId = commentId
            pendingLike = isPlus
            router?.navigateTo(LoginScreenFactory.loginScreen())
        }
    }


    fun onRefresh() {
        viewState?.showProgressBar()
        commentsLogic.filterItems()
    }

}
