/*
 * Keeps a CommentTree of loaded comments for one article and turns loader results into the flat
 * row list shown by the attached view. Data comes from CommentsController2, whose view callbacks
 * are wired in attachController, and passes through applyComments or prependComments into
 * commentTree.placeholders. That list is either rebuilt with buildItems or extended in place, then
 * handed to showComments. The refreshing and loading flags, set by toggleSorting and filterItems,
 * decide whether the next batch rebuilds the list and whether it scrolls to top. Vote and store
 * requests go through CommentsRepository4, with subscriptions held in one CompositeDisposable that
 * cancel clears.
 */
package ru.fenroria.news.lib.comments.domain.entity

import unnamed.Attachments
import unnamed.CommentsRepository4
import io.reactivex.disposables.CompositeDisposable
import unnamed.ErrorItem
import unnamed.SettingsStore2

class CommentsPresenter(
    private val commentsFacade: CommentsRepository4,
    private val commentsLoader: CommentsController2,
    private val preferencesFacade: SettingsStore2
) : CommentsController {

    /**
     * Set only by attachController; every view call is null-safe, so the tree is still updated but
     * nothing is shown until a view is attached.
     */
    private var controller: CommentsController.CommentsView? = null
    private var articleId = 0L
    private var page = 0
    private var repliesEnabled = false
    /**
     * Value from setTotalCount; it is added into every row offset, is the threshold in
     * onPositionChanged and sets the target in onRetry.
     */
    private var totalCount = 0
    /**
     * refreshing is checked before loading in applyComments; each flag is cleared by the batch
     * that consumes it or by showFailure and showEmptyState.
     */
    private var refreshing = false
    private var loading = false
    private var lastSize = 0
    private var correction = 0
    /**
     * These two remember a loadDetails request so that a later batch can repeat it; loadDetails
     * resets both whenever it runs to the end.
     */
    private var needLoadMore = false
    private var lastCommentId: Long = 0
    /**
     * Previous positions seen by onPositionChanged and onScroll, so the view is told only when a
     * threshold is crossed.
     */
    private var top = 0
    private var bottom: Int = 0
    override var savedPosition: Int = 0
    private var sorting: SortOrder = SortOrder.ASCENDING
    private var commentTree = CommentTree()
    private val compositeDisposable = CompositeDisposable()


    /**
     * True when at least one of the four collections is non-null and non-empty; an Attachments
     * object whose collections are all null or empty counts as absent.
     */
    private fun hasContent(attachments: Attachments): Boolean {
        return listOf<Collection<*>?>(
            attachments.negative,
            attachments.popular,
            attachments.positive,
            attachments.votes
        )
            .any { !it.isNullOrEmpty() }
    }
    /**
     * Rebuilds the whole row list: an optional popular block (title plus attachments row), then
     * the comments title row carrying loadedCount and the current sorting, then one item per
     * comment in tree order. It also resets commentTree.totalCount and correction, so it must run
     * before either is read for the new list.
     */
    private fun buildItems(): List<Any> {
        val result = ArrayList<Any>()
        commentTree.totalCount = totalCount
        correction = 0
        val attachments = commentsLoader.attachments
        if (attachments != null && hasContent(attachments)) {
            result.add(PopularCommentsBlockTitleItem())
            result.add(AttachmentsItem(attachments))
            // correction is the two extra rows of a rebuild that sees attachments, else 0.
            // getItemOffset adds it only when the tree itself holds no attachments.
            correction = 2
            commentTree.totalCount = totalCount + 2
        }
        result.add(
            CommentsBlockTitleItem(
                commentsLoader.loadedCount,
                sorting
            )
        )
        result.addAll(commentTree.comments.toCommentItems())
        return result
    }

    /**
     * Row index of the first comment row. With attachments stored in the tree, it is totalCount +
     * 3; otherwise it is totalCount + 1 + correction. Example: totalCount 2, no attachments in the
     * tree, last rebuild saw attachments: 2 + 1 + 2 = 5.
     */
    private fun getItemOffset(): Int {
        val attachments = commentTree.attachments
        return if (attachments != null && hasContent(attachments)) totalCount + 3 else totalCount + 1 + correction
    }

    private fun applyComments(list: List<Comment2>) {
        // While isPushEnabled returns true, the batch is ignored and the tree stays unchanged.
        if (preferencesFacade.isPushEnabled()) return

        // First batch after toggleSorting: full rebuild with scrollTop true.
        if (refreshing) {
            commentTree.appendComments(list)
            commentTree.attachments = commentsLoader.attachments
            refreshing = false
            commentTree.placeholders.clear()
            commentTree.placeholders.addAll(buildItems())
            controller?.showComments(
                commentTree.placeholders,
                commentTree.totalCount,
                sorting,
                commentsLoader.loadedCount,
                true
            )
        } else if (loading) {
            // First batch after filterItems: full rebuild without scrolling.
            commentTree.appendComments(list)
            commentTree.attachments = commentsLoader.attachments
            loading = false
            commentTree.placeholders.clear()
            commentTree.placeholders.addAll(buildItems())
            controller?.showComments(
                commentTree.placeholders,
                commentTree.totalCount,
                sorting,
                commentsLoader.loadedCount,
                false
            )
        } else if (commentTree.isEmpty()) {
            // First batch into an empty tree: full rebuild, with totalCount passed as null.
            commentTree.appendComments(list)
            commentTree.attachments = commentsLoader.attachments
            commentTree.placeholders.clear()
            commentTree.placeholders.addAll(buildItems())
            controller?.showComments(
                commentTree.placeholders,
                null,
                sorting,
                commentsLoader.loadedCount,
                false
            )
        } else {
            // Ordinary page append: new rows go to the end of the existing list without a rebuild,
            // and the title row's count is updated in place; attachments are not reread here.
            commentTree.appendComments(list)
            commentTree.placeholders.addAll(list.toCommentItems())
            for (item in commentTree.placeholders) {
                if (item is CommentsBlockTitleItem) {
                    item.commentsCount = commentsLoader.loadedCount
                }
            }
            controller?.showComments(
                commentTree.placeholders,
                null,
                sorting,
                commentsLoader.loadedCount,
                false
            )
            // needLoadMore stays true only when loadDetails returned early through retry, so this
            // repeats that request once more comments have arrived.
            if (needLoadMore) {
                loadDetails(lastCommentId)
            }
        }
    }

    /**
     * Adds one to the plus or minus counter on the comment and on every attachment entry returned
     * for its id. The view is notified even when the id is not in the tree.
     */
    private fun applyVote(commentId: Long, positive: Boolean) {
        commentTree.findCommentById(commentId)?.let { comment ->
            val data = comment.commentData
            if (positive) data.votesPlus++ else data.votesMinus++
        }
        for (attachment in commentTree.getAttachmentsFor(commentId)) {
            if (positive) attachment.votesPlus++
            else attachment.votesMinus++
        }
        controller?.onVoteChanged(commentId, positive)
    }

    /**
     * The local counters change only after voteForComment succeeds, and the error branch does
     * nothing. Unlike onMarked, the article id comes from the caller rather than from setArticle.
     */
    override fun onVoted(articleId: Long, commentId: Long, data: Boolean) {
        val vote: VoteType = if (data) VoteType.POSITIVE else VoteType.NEGATIVE
        compositeDisposable.add(
            commentsFacade.voteForComment(articleId, commentId, vote, page).subscribe(
                { applyVote(commentId, data) },
                {}
            )
        )
    }

    /**
     * Same flow as onVoted, but it uses the article id stored by setArticle.
     */
    override fun onMarked(commentId: Long, marked: Boolean) {
        val vote: VoteType = if (marked) VoteType.POSITIVE else VoteType.NEGATIVE
        compositeDisposable.add(
            commentsFacade.voteForComment(articleId, commentId, vote, page).subscribe(
                { applyVote(commentId, marked) },
                {}
            )
        )
    }

    /**
     * A comment missing from the tree still gets the listener called at once. When storeComment
     * fails, the listener is called as well.
     */
    override fun onCompleted(commentId: Long, onAnswerHandledListener: () -> Unit) {
        val comment = commentTree.findCommentById(commentId)
        if (comment == null) {
            onAnswerHandledListener.invoke()
            return
        }
        compositeDisposable.add(
            commentsFacade.storeComment(comment).subscribe(
                { onAnswerHandledListener.invoke() },
                { onAnswerHandledListener.invoke() }
            )
        )
    }

    /**
     * setEndReached is called only when position and the previous bottom lie on different sides of
     * threshold (getItemOffset() - 1). Example: offset 5 gives threshold 4; with bottom 2 and
     * position 6 the view gets true, then position 7 only updates bottom.
     */
    override fun onScroll(position: Int) {
        if (position != bottom) {
            val threshold = getItemOffset() - 1
            if (!(bottom < threshold && position < threshold || bottom >= threshold && position >= threshold)) {
                bottom = position
                controller?.setEndReached(position >= threshold)
            } else {
                bottom = position
            }
        }
    }

    /**
     * Resets the tree with reset(false), then has the loader start again in the current order
     * through setSorting.
     */
    override fun reload() {
        commentTree.reset(false)
        commentsLoader.setSorting(sorting)
    }

    override fun getSorting(): SortOrder {
        return sorting
    }

    override fun setSorting(sorting: SortOrder) {
        this.sorting = sorting
    }

    /**
     * Stops the loader and disposes pending vote and store requests; clear leaves the
     * CompositeDisposable usable for later adds.
     */
    override fun cancel() {
        commentsLoader.cancel()
        compositeDisposable.clear()
    }

    /**
     * Toggles a comment's replies. If the tree shows no children for it, childList is inserted
     * right after it and the list is rebuilt; otherwise the child rows are removed from both the
     * tree and the view. Unknown ids return silently.
     */
    override fun loadReplies(commentId: Long) {
        val comment = commentTree.findCommentById(commentId) ?: return
        val index = commentTree.getIndexById(commentId) ?: return
        val parentIndex = index
        val loadedComments = comment.childList
        if (!commentTree.hasChildren(commentId)) {
            commentTree.insertComments(parentIndex + 1, loadedComments)
            // The depth limit is 4 with replies enabled and 2 otherwise. At or beyond it, each
            // child gets a ParentComment quoting the parent, with a null trusted flag turned into
            // false.
            val maxDepth = if (repliesEnabled) 4 else 2
            if (comment.level >= maxDepth) {
                loadedComments.map { child ->
                    child.parentComment = ParentComment(
                        comment.commentData.user.nick,
                        comment.commentData.date,
                        comment.commentData.text,
                        comment.commentData.user.trusted ?: false
                    )
                    child
                }
            }
            commentTree.placeholders.clear()
            commentTree.placeholders.addAll(buildItems())
            controller?.showComments(
                commentTree.placeholders,
                null,
                sorting,
                commentsLoader.loadedCount,
                false
            )
        } else {
            // The first removed view row is getItemOffset() + parentIndex + 1. Example: offset 5
            // and parent at tree index 3 remove childCount rows starting at row 9.
            val childCount = commentTree.countChildren(parentIndex)
            commentTree.removeRange(parentIndex, childCount)
            controller?.removeDetailsItems(
                getItemOffset() + parentIndex + 1,
                childCount
            )
        }
    }

    /**
     * Opens a comment's replies and scrolls to it. indexOfId returns -1 and -2 as special cases;
     * any other value is used as the tree index.
     */
    override fun loadDetails(commentId: Long) {
        controller?.setDetailsLoading(true)
        needLoadMore = true
        lastCommentId = commentId
        var index = commentTree.indexOfId(commentId)
        when (index) {
            -1 -> {
                // The loader is refreshed and the method returns with needLoadMore and
                // lastCommentId still set, so the next appended or prepended batch calls
                // loadDetails again.
                retry()
                return
            }

            -2 -> {
                // Each ancestor id from getAncestorIds goes through loadReplies in order, and the
                // index is read again after those insertions.
                val ancestors = commentTree.getAncestorIds(commentId)
                for (ancestorId in ancestors) {
                    loadReplies(ancestorId.toLong())
                }
                index = commentTree.indexOfId(commentId)
            }
        }
        loadReplies(commentId)
        controller?.setDetailsLoading(false)
        // The scroll target is the tree index plus the row offset; for example, index 7 with
        // offset 5 gives row 12.
        controller?.scrollTo(index + getItemOffset())
        needLoadMore = false
        lastCommentId = 0
    }

    /**
     * Flipping the order stores sorting.value through setUserName. refreshing is set so the next
     * applyComments rebuilds and scrolls to top.
     */
    override fun toggleSorting() {
        sorting = if (sorting == SortOrder.ASCENDING) SortOrder.DESCENDING else SortOrder.ASCENDING
        preferencesFacade.setUserName(sorting.value)
        refreshing = true
        lastSize = commentTree.comments.size
        // The tree is emptied before the loader re-requests, so the next batch arrives into an
        // empty tree.
        commentTree.clearAll()
        commentsLoader.setSorting(sorting)
    }

    /**
     * Stores the article, page and reply setting used later by onMarked and loadReplies, then asks
     * the loader for comments. If the tree can load more, the view gets the rebuilt rows at once;
     * otherwise the loader is re-sorted and the tree is marked incomplete.
     */
    override fun setArticle(articleId: Long, page: Int, repliesEnabled: Boolean) {
        this.articleId = articleId
        this.page = page
        this.repliesEnabled = repliesEnabled
        commentsLoader.loadComments(articleId, page)
        if (commentTree.canLoadMore()) {
            controller?.setItems(buildItems())
        } else {
            commentsLoader.setSorting(sorting)
            commentTree.setComplete(false)
        }
    }

    /**
     * Moves the current comments into pendingComments, empties the tree and sets loading so that
     * the next batch is rebuilt without scrolling. Descending order restarts the loader through
     * setSorting; ascending order asks for more through loadMore.
     */
    override fun filterItems() {
        loading = true
        lastSize = commentTree.comments.size
        commentTree.pendingComments.clear()
        commentTree.pendingComments.addAll(commentTree.comments)
        commentTree.clearAll()
        if (sorting == SortOrder.DESCENDING) {
            commentsLoader.setSorting(sorting)
        } else {
            commentsLoader.loadMore()
        }
    }

    override fun retry() {
        commentsLoader.refresh()
    }

    override fun setListener(listener: () -> Unit) {
        commentsLoader.addListener(listener)
    }

    /**
     * Only cancels the loader's loading, unlike cancel, which also disposes vote and store
     * requests.
     */
    override fun pause() {
        commentsLoader.cancelLoading()
    }

    /**
     * Stores the view and registers an adapter on the loader that turns its callbacks into tree
     * updates and showComments calls.
     */
    override fun attachController(commentsController: CommentsController.CommentsView) {
        controller = commentsController
        commentsLoader.setView(object : CommentsController2.CommentsView {
            override fun setRefreshing(state: Boolean) {
                controller?.setRefreshing(state)
            }

            // Clears both flags and replaces the rows with a title row showing 0 and a loading
            // row; getOrNull(0) makes the clear run only when rows exist.
            override fun showEmptyState() {
                loading = false
                refreshing = false
                commentTree.placeholders.getOrNull(0)
                    ?.let { commentTree.placeholders.clear() }
                commentTree.placeholders.addAll(
                    listOf(
                        CommentsBlockTitleItem(
                            0,
                            sorting
                        ), LoadingItem()
                    )
                )
                controller?.showComments(commentTree.placeholders, null, sorting, null, false)
            }

            // Handles comments arriving at the front. An empty tree is rebuilt in full; otherwise
            // the comments are inserted at tree index 0, and their rows are placed right after the
            // last CommentsBlockTitleItem.
            override fun prependComments(list: List<Comment2>) {
                if (preferencesFacade.isPushEnabled()) return
                if (commentTree.isEmpty()) {
                    commentTree.appendComments(list)
                    commentTree.attachments = commentsLoader.attachments
                    commentTree.placeholders.clear()
                    commentTree.placeholders.addAll(buildItems())
                    controller?.showComments(
                        commentTree.placeholders,
                        null,
                        sorting,
                        commentsLoader.loadedCount,
                        false
                    )
                } else {
                    commentTree.insertComments(0, list)
                    val sliced = list.toCommentItems()
                    var insertIndex = 0
                    for ((i, item) in commentTree.placeholders.withIndex()) {
                        if (item is CommentsBlockTitleItem) {
                            item.commentsCount = commentsLoader.loadedCount
                            insertIndex = i + 1
                        }
                    }
                    // insertIndex is 0 only when no title row was found, and then placeholders are
                    // left as they are.
                    if (insertIndex != 0) {
                        commentTree.placeholders.addAll(insertIndex, sliced)
                    }
                    controller?.showComments(
                        commentTree.placeholders,
                        null,
                        sorting,
                        commentsLoader.loadedCount,
                        false
                    )
                    if (needLoadMore) {
                        loadDetails(lastCommentId)
                    }
                }
            }

            override fun appendComments(list: List<Comment2>) {
                applyComments(list)
            }

            // Performs the same reset as showEmptyState but ends with an ErrorItem row; showError
            // forwards here.
            override fun showFailure(throwable: Throwable) {
                loading = false
                refreshing = false
                commentTree.placeholders.getOrNull(0)
                    ?.let { commentTree.placeholders.clear() }
                commentTree.placeholders.addAll(
                    listOf(
                        CommentsBlockTitleItem(
                            0,
                            sorting
                        ), ErrorItem()
                    )
                )
                controller?.showComments(commentTree.placeholders, null, sorting, null, false)
            }

            override fun showError(throwable: Throwable) {
                showFailure(throwable)
            }

            override fun showLoading(state: Boolean) {
                controller?.showLoading(state)
            }
        })
    }

    override fun beginLoading() {
        // Uses reset(true), where reload uses reset(false).
        commentTree.reset(true)
    }

    override fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    override fun onRetry() {
        // Scrolls to row totalCount - 1, the row just before the base that getItemOffset adds to.
        controller?.scrollTo(totalCount - 1)
    }

    /**
     * Uses the same crossing rule as onScroll, with totalCount as the threshold and top as the
     * previous position. Example: totalCount 3, top 1 and position 4 give setNearTop(true); a
     * following position 5 only updates top.
     */
    override fun onPositionChanged(position: Int) {
        if (position != top) {
            val threshold = totalCount
            if (!(top < threshold && position < threshold || top >= threshold && position >= threshold)) {
                top = position
                controller?.setNearTop(position >= threshold)
            } else {
                top = position
            }
        }
    }

}
