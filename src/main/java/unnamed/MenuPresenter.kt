/*
 * Drives a menu screen: it subscribes to the use case's hot-news stream and menu load, forwards
 * results to MenuView, and turns user picks into Router navigation or link callbacks. Construction
 * immediately starts the hot-news subscription. openRubricNews can only find a rubric after
 * loadContainer has succeeded, because it searches the container cached by onContainerLoaded. Each
 * load disposes its previous subscription first, so at most one of each is live, and
 * disposeContainer ends both. Load errors are swallowed, leaving the view as it was.
 */
package unnamed

import io.reactivex.disposables.Disposable

internal class MenuPresenter
    (
    private val menuInteractor: MenuUseCase,
    private val linkClickListener: BinaryFunction<String, String, Unit>,
    private val viewController: MenuView,
    private val router: Router,
    private val navigationController: NewsNavigator
) {
    interface MenuView {
        fun showHotNew(hotNew: LinkBlock)

        fun showLoading(loading: Boolean)

        fun showContainer(container: MenuContainer)
    }


    // Last loaded menu. It stays null until the first successful loadContainer and is the only
    // data openRubricNews searches.
    private var container: MenuContainer? = null
    private var containerDisposable: Disposable? = null
    private var hotNewDisposable: Disposable? = null

    init {
        loadHotNews()
    }

    fun disposeContainer() {
        containerDisposable?.dispose()
        hotNewDisposable?.dispose()
    }

    fun loadHotNews() {
        // Disposing first keeps a repeated call from leaving an older subscription still
        // delivering results.
        hotNewDisposable?.dispose()
        hotNewDisposable = menuInteractor.menuState.subscribe(
            { g -> onHotNewLoaded(g) },
            { e -> onHotNewError(e) }
        )
    }

    fun loadContainer(useCache: Boolean = false) {
        containerDisposable?.dispose()
        // useCache is passed to the use case unchanged and defaults to false.
        containerDisposable = menuInteractor.loadMenu(useCache)
            .subscribe({ k -> onContainerLoaded(k) }, { e -> onContainerError(e) })
    }

    fun openMainSection() {
        viewController.showLoading(false)
        navigationController.navigateBack(router)
    }

    fun openSecondarySection() {
        viewController.showLoading(false)
        navigationController.navigateToSettings(router)
    }

    fun showContainerIfLoaded() {
        // Does nothing while container is null, that is, before the first successful menu load.
        if (container != null) viewController.showLoading(true)
    }

    fun openRubricNews(rubricId: Long, title: String) {
        // Returns without navigating when no rubric matches. For rubricId 7 and a loaded
        // RubricItem with id 7, that item's link becomes the RubricTitle's first value and the
        // passed title its second.
        val rubricTitle = findRubricTitle(rubricId, container) ?: return
        router.navigateTo(NewsScreens.rubricNews(RubricTitle(rubricTitle, title, false)))
    }

    fun openRubricItem(rubricItem: RubricItem) {
        viewController.showLoading(false)
        router.navigateTo(NewsScreens.rubricNews(RubricTitle(rubricItem.link, rubricItem.title, false)))
    }

    fun openThemeItem(themeItem: FeedItem) {
        viewController.showLoading(false)
        linkClickListener.invoke(themeItem.link, themeItem.title)
    }


    private fun onHotNewLoaded(hotNew: LinkBlock) {
        // An empty text leaves the view untouched, so nothing is shown for it.
        if (hotNew.text.isNotEmpty()) {
            viewController.showHotNew(hotNew)
        }
    }

    private fun onHotNewError(th: Throwable) {
        // do nothing
    }

    private fun onContainerLoaded(list: MenuContainer) {
        container = list
        viewController.showContainer(list)
    }

    private fun onContainerError(th: Throwable) {
        // do nothing
    }


    companion object {

        /**
         * Compares item ids with rubricId narrowed by toInt. If several items match, the last
         * one's link wins. A null container or no rubrics give null.
         */
        fun findRubricTitle(rubricId: Long, container: MenuContainer?): String? {
            var title: String? = null
            container?.rubrics?.takeIf { it.isNotEmpty() }?.forEach {
                if (it is RubricItem && it.id == rubricId.toInt()) {
                    title = it.link
                }
            }
            return title
        }
    }

}
