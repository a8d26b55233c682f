package ru.fenroria.news.lib.news.presentation.presenter

import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.core.entity.PaginatedList
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import ru.fenroria.news.lib.news.presentation.view.ListFragmentView
import unnamed.AnalyticsTrackers
import unnamed.ArticleViewType
import unnamed.Collector
import unnamed.FeedItem
import unnamed.Item2
import unnamed.LinkBlock
import unnamed.LinkResolver
import unnamed.ListCallback
import unnamed.MenuContainer
import unnamed.MenuPresenter
import unnamed.MenuUseCase
import unnamed.NewsDetails2
import unnamed.NewsItem
import unnamed.NewsLinkResolver
import unnamed.NewsList
import unnamed.NewsNavigator
import unnamed.Router
import unnamed.RubricItem
import unnamed.RubricTransitionEvent
import io.reactivex.Single
import unnamed.ThemeTransitionEvent

/**
 * Base presenter for news list screens.
 */
abstract class AbstractListPresenter<T : ListFragmentView>(
    private val singleMode: Boolean,
    protected val router: Router,
    protected val navigationController: NewsNavigator,
    loadList: (Int, Int) -> Single<List<NewsDetails2>>,
    resolveNewsLinkInteractor: LinkResolver,
    getMenuInteractor: MenuUseCase,
    private val listener: ListCallback<Item2>? = null
) : BasePresenter<T>(), NewsScreenActions {

  /**
   * Pager that stores loaded news items.
   */
  protected val pagedLoader: PaginatedList<NewsDetails2> = PaginatedList(
      loadList,
      object : PaginatedList.ListView2<NewsDetails2> {
        override fun showError(error: Boolean, e: Throwable?) {
          viewState.showError(error, e)
        }

        override fun showRefreshing(show: Boolean) {
          viewState.showRefreshing(show)
        }

        override fun showPaging(show: Boolean) {
          viewState.showPaging(show)
        }

        override fun showEmpty(empty: Boolean) {
          // An empty result is sent through the error view, with DataNotFoundException as its
          // cause.
          viewState.showError(empty, DataNotFoundException(""))
        }

        override fun showData(items: List<NewsDetails2>) {
          this@AbstractListPresenter.showItems(items)
        }

        override fun showLoading(loading: Boolean) {
          viewState.showLoading(loading)
        }

        // Paging errors are dropped here, so nothing is shown to the user for them.
        override fun showPagingError(pagingError: Throwable) {}
      },
      UniqueItemFilter()
  )

  /**
   * Menu controller with its view callbacks.
   */
  private val menuController: MenuPresenter = MenuPresenter(
      getMenuInteractor,
      { link: String, title: String -> resolveLink(link, title) },
      object : MenuPresenter.MenuView {
        override fun showLoading(loading: Boolean) {
          viewState.showMenuLoading(loading)
        }

        override fun showContainer(container: MenuContainer) {
          viewState.showMenu(container)
        }

        // The hot news block is ignored; the menu view never displays it.
        override fun showHotNew(hotNew: LinkBlock) {
        }
      },
      router, navigationController
  )
  /**
   * Resolves news links.
   */
  private val linkResolver: NewsLinkResolver =
      NewsLinkResolver(resolveNewsLinkInteractor, router, navigationController)

  /**
   * Returns the index of a news item in the list, or -1 if not found.
   */
  private fun indexOfNews(id: Long): Int {
    // Linear scan over loaded items, returning the position of the first matching id.
    var i = 0
    for (item in pagedLoader.items) {
      if (item.id == id) {
        return i
      }
      i++
    }
    return -1
  }

  /**
   * Maps domain list items to the UI list and notifies the listener.
   */
  private fun wrapItems(items: List<NewsDetails2>): NewsList {
    val list = ArrayList<Item2>()
    for (item in items) {
      list.add(NewsItem(item))
    }

    // The listener gets the wrapped items on every data update, before they reach the view.
    listener?.onListLoaded(list)

    return NewsList(list)
  }

  /**
   * Resolves a link via [linkResolver].
   */
  private fun resolveLink(link: String, title: String) {
    linkResolver.resolveLink(link, title)
  }

  override fun showLoading2() {
    menuController.openMainSection()
  }

  /**
   * Hard refresh of both list and menu.
   */
  override fun refreshContent() {
    // Resets the list and forces a menu reload; this does the same as refreshList.
    pagedLoader.reset()
    menuController.loadContainer(true)
  }

  override fun showNews(item: RubricItem) {
    menuController.openRubricItem(item)

    AnalyticsTrackers.trackEvent(RubricTransitionEvent(ArticleViewType.Menu))
  }

  override fun showStory(item: FeedItem) {
    menuController.openThemeItem(item)

    AnalyticsTrackers.trackEvent(ThemeTransitionEvent(ArticleViewType.Menu))
  }

  override fun canGoBack(): Boolean {
    menuController.showContainerIfLoaded()
    // Always returns true after asking the menu to show its container if loaded.
    return true
  }

  override fun isActive(): Boolean {
    router.exit()
    // Leaves the screen and always reports true.
    return true
  }

  /**
   * Resets the list.
   */
  protected open fun reload() {
    pagedLoader.reset()
  }

  /**
   * Requests the next page.
   */
  fun loadMore() {
    pagedLoader.loadMore()
  }

  /**
   * Hard list refresh and menu reload.
   */
  fun refreshList() {
    pagedLoader.reset()
    menuController.loadContainer(true)
  }

  /**
   * Handles item click: opens the item directly in single mode, otherwise
   * delegates to [AbstractListPresenter.showNewsDetail].
   *
   * Also updates the item's last visited time stamp in memory.
   */
  fun onItemClicked(id: Long) {
    val index = indexOfNews(id)
    // In single mode the id is opened even when it is not among loaded items.
    if (singleMode) {
      viewState.openNews(id)
    } else if (index != -1) {
      // All loaded ids are passed so that index matches the clicked item's position in that list.
      showNewsDetail(id, index, pagedLoader.items.map { i -> i.id })
    }

    // index is -1 when the item is not in the list
    try {
      // When index is -1 this lookup throws, and the catch skips the stamp update.
      pagedLoader.items[index].lastVisitedTimeStamp = System.currentTimeMillis()
    } catch (e: Exception) {
    }
  }

  /**
   * Opens the news item at [index] among the loaded ids.
   *
   * @param newsId Id of item
   * @param index Index of item in [AbstractListPresenter.pagedLoader]
   * @param loadedIds Loaded id's
   */
  abstract fun showNewsDetail(
    newsId: Long,
    index: Int,
    loadedIds: List<Long>
  )

  override fun close() {
    menuController.openSecondarySection()
  }

  /**
   * Cancels pending work of the list, the menu and the link resolver.
   */
  override fun onDestroy() {
    // Pending work is cancelled before the base presenter is torn down.
    pagedLoader.cancelLoading()
    menuController.disposeContainer()
    linkResolver.cancelResolving()

    super.onDestroy()
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()

    // The list loads through the overridable reload, so subclasses shape the first load; the menu
    // loads afterwards.
    reload()
    menuController.loadContainer()
  }

  /**
   * Opens a section.
   */
  fun openSection(id: Long, name: String) {
    AnalyticsTrackers.trackEvent(RubricTransitionEvent(ArticleViewType.List))
    menuController.openRubricNews(id, name)
  }

  fun onNavigateBack(): Boolean {
    navigationController.navigateToMain(router)
    return true
  }

  /**
   * Opens a news list with the given title.
   */
  fun openNewsWithTitle(id: Long, title: String) {
    AnalyticsTrackers.trackEvent(ThemeTransitionEvent(ArticleViewType.List))
    navigationController.navigateToList(
        router, NewsNavigator.ArticleRequest(title, limit = id.toInt())
    )
  }

  protected fun showItems(items: List<NewsDetails2>) {
    // Every data update replaces the shown list with a freshly wrapped one.
    viewState.showList(wrapItems(items))
  }

  companion object

  /**
   * Drops duplicates by id.
   */
  class UniqueItemFilter : Collector<NewsDetails2> {

    private val seenIds = HashSet<Long>()

    // добавляем Id, если такой уже имеется то добавление не произойдет
    override fun offer(item: NewsDetails2): Boolean {
      return seenIds.add(item.id)
    }

    /**
     * Forgets all seen ids, so any id offered next is accepted again.
     */
    override fun clear() {
      seenIds.clear()
    }
  }
}
