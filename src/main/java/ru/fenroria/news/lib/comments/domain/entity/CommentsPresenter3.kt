/*
 * Connects a comment repository to a CommentsView. A PaginatedList fetches pages through the
 * repository using the current target, sort and limit, and an adapter forwards its list states to
 * the view. loadComments runs a separate one-shot load whose result is appended or prepended
 * depending on sort order. The first page also supplies attachments and the total count, and
 * cancel disposes both request groups and stops the pager.
 */
package ru.fenroria.news.lib.comments.domain.entity

import ru.fenroria.news.lib.comments.domain.entity.CommentsController2.CommentsView
import ru.fenroria.news.lib.core.entity.PaginatedList
import unnamed.CommentAttachments
import unnamed.CommentsRepository4
import io.reactivex.disposables.CompositeDisposable

class CommentsPresenter3(private val commentsFacade: CommentsRepository4) :
    CommentsController2 {

    private var targetId = 0L
    private var limit = 0
    private var view: CommentsView? = null
    private var sorting: SortOrder = SortOrder.ASCENDING

    private var pageDisposables: CompositeDisposable = CompositeDisposable()

    private val pager: PaginatedList<Comment2>
    private val commentDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Volatile because the write in doOnSuccess can happen on whichever thread the request emits
     * on.
     */
    @Volatile
    override var attachments: CommentAttachments? = null
        private set
    override var loadedCount: Long = 0L
        private set

    init {
        // The loader lambda reads targetId, sorting and limit each time a page is requested, so
        // loadComments or setSorting must set them before paging starts.
        pager = PaginatedList<Comment2>(
            { page, pageCount -> 
                commentsFacade.getComments(targetId, page, pageCount, sorting, limit)
                    .doOnSuccess { pageContainer ->
                        if (page == 1 && pageContainer.attachments != null) {
                            attachments = pageContainer.attachments
                        }
                        // A zero count from the server leaves the previous value untouched.
                        if (page == 1 && pageContainer.count != 0L) {
                            loadedCount = pageContainer.count
                        }
                    }
                    .map { it.comments }
            },
            object : PaginatedList.ListView2<Comment2> {
                override fun showError(before: Boolean, error: Throwable?) {
                    error?.let { view?.showError(it) }
                }

                override fun showRefreshing(refreshing: Boolean) {
                    view?.setRefreshing(refreshing)
                }

                // Paging progress reuses the refresh indicator.
                override fun showPaging(paging: Boolean) {
                    view?.setRefreshing(paging)
                }

                override fun showEmpty(empty: Boolean) {
                    if (empty) {
                        view?.showEmptyState()
                    }
                }

                override fun showPagingError(error: Throwable) {
                    view?.showFailure(error)
                }

                override fun showData(data: List<Comment2>) {
                    view?.appendComments(data)
                }

                override fun showLoading(loading: Boolean) {
                    view?.showLoading(loading)
                }
            }, SeenIdFilter(), true
        )
    }

    private fun onPageLoaded(comments: List<Comment2>) {
        if (comments.isNotEmpty()) {
            // Ascending sort appends the batch and any other sort prepends it; either way
            // loadedCount grows by the batch size, so 40 plus a batch of 10 gives 50.
            if (sorting == SortOrder.ASCENDING) {
                loadedCount += comments.size
                view?.appendComments(comments)
            } else {
                loadedCount += comments.size
                view?.prependComments(comments)
            }
        }
    }

    private fun ignoreError(error: Throwable) {
        // Ошибки загрузки комментариев игнорируются
    }

    override fun cancel() {
        pager.cancelLoading()
        pageDisposables.clear()
        commentDisposables.clear()
    }

    override fun loadMore() {
        pager.refresh()
    }

    override fun refresh() {
        pager.loadMore()
    }

    override fun addListener(listener: () -> Unit) {
        // Assignment keeps only the most recent listener.
        pager.onFirstPageLoaded = { listener.invoke() }
    }

    override fun cancelLoading() {
        pageDisposables.clear()
    }

    override fun setSorting(sorting: SortOrder) {
        this.sorting = sorting
        // Resets the pager only after the new order is stored, since the loader reads sorting on
        // each request.
        pager.reset()
    }

    override fun loadComments(targetId: Long, limit: Int) {
        this.targetId = targetId
        this.limit = limit
        // Failures go to ignoreError and are not shown; the subscription is kept in
        // commentDisposables so cancel can dispose it.
        commentDisposables.add(commentsFacade.loadComments(targetId, limit).subscribe({ comments ->
            onPageLoaded(
                comments
            )
        }, { error -> ignoreError(error) }))
    }

    override fun setView(view: CommentsView) {
        this.view = view
    }

}
