/*
 * Shows a profile's comments as one list headed by a count item. loadComments first sets the pager
 * callback, then shows the repository's cached comments at once, then resolves the user id and
 * starts the pager on it. The id is either the given profileId or the signed-in user's own id. A
 * page that arrives at the top replaces the whole list, and later pages are appended to the
 * bottom.
 */
package ru.fenroria.news.lib.profile.presentation.presenter

import io.reactivex.Single
import moxy.InjectViewState
import ru.fenroria.news.lib.comments.domain.entity.Comment
import ru.fenroria.news.lib.comments.domain.entity.CommentPosition
import ru.fenroria.news.lib.comments.domain.entity.CommentsPager
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.profile.presentation.view.UserCommentsFragmentView
import unnamed.AuthRepository2
import unnamed.CommentsRepository4

@InjectViewState
class UserCommentsFragmentPresenter(
        private val profileFacade: AuthRepository2,
        private val userCommentsLoader: CommentsPager,
        private val commentsFacade: CommentsRepository4,
        /** The profile whose comments are listed; 0 is the signed-in user's own. */
        private val profileId: Long = 0L
) : BasePresenter<UserCommentsFragmentView>() {

    /**
     * The callback is set before the pager is started in onUserIdLoaded, so it is already in place
     * when results come back.
     */
    fun loadComments() {
        userCommentsLoader.setCallback(object : CommentsPager.CommentsPagerListener {
            override fun onItemsLoaded(items: List<Comment>, fromTop: Boolean) {
                if (fromTop) {
                    // A top result rebuilds the whole list, and the header count comes from the
                    // pager's count, not from the size of this page.
                    addHeaderAndShow(items, userCommentsLoader.count)
                } else {
                    viewState.addCommentsToBottom(items)
                }
            }

            override fun onLoadingChanged(usually: Boolean) {
                viewState.showBottomLoading(usually)
            }
        })

        val commentsFromRep = commentsFacade.comments
        // Cached comments are shown before the id lookup finishes, and here the header is just the
        // cached size: for example, 4 cached comments give [CommentPosition(4), c1, c2, c3, c4].
        addHeaderAndShow(commentsFromRep, commentsFromRep.size)

        // A nonzero profileId is used as is; otherwise the own id string is fetched and parsed.
        // The subscription is held in the composite.
        addToComposite((if (profileId != 0L) Single.just(profileId) else profileFacade.getMyProfileId().map { parseUserId(it) }).subscribe(
                { onUserIdLoaded(it) },
                { printError(it) }
        ))

    }

    fun retry() {
        userCommentsLoader.retry()
    }

    override fun onDestroy() {
        super.onDestroy()
        userCommentsLoader.cancel()
    }

    fun reloadComments() {
        userCommentsLoader.refresh()
    }

    private fun parseUserId(profileId: String): Long {
        // An id string that is not a number, for example "abc", yields 0.
        return profileId.toLongOrNull() ?: 0
    }

    private fun onUserIdLoaded(userId: Long) {
        // Asks for page 0 of this user before calling refresh.
        userCommentsLoader.loadPage(userId, 0)
        userCommentsLoader.refresh()
    }

    private fun printError(it: Throwable) {
        it.printStackTrace()
    }

    private fun addHeaderAndShow(items: List<Comment>, total: Int) {
        val list = ArrayList<Any>()
        list.add(CommentPosition(total))
        list.addAll(items)
        viewState.replaceComments(list)
    }
}
