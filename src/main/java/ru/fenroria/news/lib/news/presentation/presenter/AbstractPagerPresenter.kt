package ru.fenroria.news.lib.news.presentation.presenter

import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.core.entity.PagedLoader
import ru.fenroria.news.lib.news.presentation.view.NewsPagerView
import unnamed.CollectionUtils
import unnamed.Collector
import unnamed.Router
import io.reactivex.Single

/**
 * Base presenter for the news pager.
 *
 * @param <T> View of the pager
 */
abstract class AbstractPagerPresenter<T : NewsPagerView>(
    private var position: Int,
    private val router: Router,
    newsIdList: List<Long>,
    loadList: (Int, Int) -> Single<List<Long>>
) : BasePresenter<T>(), ControlsActions {

  /**
   * Pagination over news ids.
   */
  private val pager: PagedLoader<Long>

  override fun isVisible(): Boolean {
    router.exit()
    return true
  }

  override fun setPosition(newPosition: Int) {
    position = newPosition
    // The stored position is what next later restores on the view.
    pager.onItemVisible(newPosition)
  }

  override fun next() {
    viewState.setItems(pager.items)
    // Re-sends the full item list, then restores the last stored position.
    viewState.setCurrentItem(position)
  }

  override fun onDestroy() {
    pager.cancelLoading()
    super.onDestroy()
  }

  /**
   * Drops ids that were already added.
   */
  class NewsIdFilter(private val newsIdList: List<Long>) : Collector<Long> {

    private val seenIds = HashSet<Long>()

    // фильтруем уже загруженные id's
    override fun offer(o: Long): Boolean {
      return addId(o)
    }

    /**
     * An id already seen returns false and is rejected.
     */
    fun addId(id: Long): Boolean {
      return seenIds.add(id)
    }

    override fun clear() {
      seenIds.clear()
    }

    init {
      // The initial ids count as already seen, so later pages cannot add them again.
      seenIds.addAll(newsIdList)
    }
  }

  init {
    pager = PagedLoader<Long>(
        CollectionUtils.copyList(newsIdList),
        loadList,
        object : PagedLoader.Listener<Long> {
          override fun onItems(data: List<Long>) {
            viewState.setItems(data)
          }
        },
        NewsIdFilter(newsIdList)
    )
  }
}
