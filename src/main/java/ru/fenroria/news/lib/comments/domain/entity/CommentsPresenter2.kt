/*
 * Pages a user's comments for one item through a PaginatedList and reports loading state and
 * loaded batches to a single CommentsPagerListener. loadPage only stores the item id and sort
 * order that the loader reads, so it must be called before retry asks the paginator for more. Each
 * result records the total and the page number. Page 1 then goes to addComments and later pages go
 * to replaceComments, before the view callbacks pass the data on. CommentDeduplicator rejects
 * items whose id was already offered.
 */
package ru.fenroria.news.lib.comments.domain.entity

import ru.fenroria.news.lib.comments.domain.entity.CommentsPager.CommentsPagerListener
import ru.fenroria.news.lib.core.entity.PaginatedList
import unnamed.Collector
import unnamed.CommentsRepository4
import io.reactivex.disposables.CompositeDisposable

class CommentsPresenter2(private val commentsFacade: CommentsRepository4) : CommentsPager {

  private var itemId: Long = 0
  private var sortOrder: Int = 0
  @Volatile private var totalCount: Int = 0
  @Volatile private var page: Int = 0

  private var listener: CommentsPagerListener? = null

  override val count: Int get() = totalCount

  private val paginator = PaginatedList(
      { page: Int, limit: Int ->
        commentsFacade.getUserComments(itemId, page, limit, sortOrder)
            .map {
              // These writes feed count and the first-page check in showData, so page names the
              // page whose data is about to be shown.
              totalCount = it.total
              this.page = page
              it.items
            }.doOnSuccess {
              if (page == 1) {
                commentsFacade.addComments(it)
              } else {
                commentsFacade.replaceComments(it)
              }
            }
      },
      object : PaginatedList.ListView2<Comment> {
        override fun showError(refreshing: Boolean, error: Throwable?) {
          listener?.onLoadingChanged(false)
        }

        override fun showRefreshing(refreshing: Boolean) {
          listener?.onLoadingChanged(refreshing)
        }

        override fun showPaging(paging: Boolean) {
          listener?.onLoadingChanged(paging)
        }

        override fun showEmpty(empty: Boolean) {
          listener?.onLoadingChanged(false)
        }

        override fun showPagingError(error: Throwable) {

        }

        override fun showData(data: List<Comment>) {
          // The flag is true only when the most recently loaded page was page 1.
          listener?.onItemsLoaded(data, page == 1)
        }

        override fun showLoading(loading: Boolean) {
          listener?.onLoadingChanged(loading)
        }
      },
      CommentDeduplicator(),
      true)

  private val comments = mutableListOf<Comment2>()
  private val disposables = CompositeDisposable()

  override fun refresh() {
    comments.clear()
    paginator.reset()
  }

  override fun setCallback(listener: CommentsPagerListener) {
    this.listener = listener
  }

  override fun cancel() {
    paginator.cancelLoading()
    disposables.dispose()
  }

  override fun loadPage(itemId: Long, sort: Int) {
    this.itemId = itemId
    this.sortOrder = sort
  }

  override fun retry() {
    paginator.loadMore()
  }


  class CommentDeduplicator : Collector<Comment> {

    private val seenIds = HashSet<Long>()

    override fun offer(item: Comment): Boolean {
      // HashSet.add returns false for an id already present, so a repeated comment is rejected
      // until clear is called.
      return seenIds.add(item.id)
    }

    override fun clear() {
      seenIds.clear()
    }
  }

}
