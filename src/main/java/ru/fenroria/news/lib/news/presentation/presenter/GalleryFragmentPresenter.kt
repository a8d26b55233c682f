/*
 * Presents a photo gallery: on first view attach it loads a GalleryBundle, opens the page at the
 * bundle's position and sends the view a CommentsHeaderItem for the current photo. currentIndex,
 * bundle and itemCount are shared state that createState reads, so selectPhoto refreshes the
 * header while setCurrentIndex only records the index. The hidden and pendingToggle flags pair
 * hidePhotos with restoreVisibility, so restoreVisibility reverses only a hide that hidePhotos
 * started.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.view.GalleryFragmentView
import unnamed.CommentsHeaderItem
import unnamed.GalleryBundle
import unnamed.GalleryListInteractor
import unnamed.LinkResolver
import unnamed.NewsLinkResolver
import unnamed.NewsNavigator
import unnamed.Router

@InjectViewState
class GalleryFragmentPresenter(getGalleryListInteractor: GalleryListInteractor,
                               router: Router,
                               navigationController: NewsNavigator,
                               resolveNewsLinkInteractor: LinkResolver) : BasePresenter<GalleryFragmentView>() {

    private val galleryListInteractor = getGalleryListInteractor

    private val newsNavigator: NewsLinkResolver =
            NewsLinkResolver(resolveNewsLinkInteractor, router, navigationController)

    /**
     * Кэш для всего, что пришло
     */
    private var bundle: GalleryBundle? = null

    /**
     * Текущий индекс фотографии
     */
    var currentIndex: Int = -1
        private set

    /**
     * Флаг показа системных элементов UI
     */
    private var hidden: Boolean = true

    /**
     * флаг, взведенный, если системный UI был скрыт через hidePhotos
     */
    private var pendingToggle: Boolean = false


    private var itemCount = 0

    /**
     * Photo texts are read only when the index is below photos.size; with 5 photos and
     * currentIndex 5, the title and author stay empty. The header text is always empty, and a
     * description equal to the author is blanked.
     */
    private fun createState(galleryBundle: GalleryBundle): CommentsHeaderItem {
        var description = ""
        var author = ""

        if (galleryBundle.photos.size > currentIndex) {
            description = galleryBundle.photos[currentIndex].imageTitle ?: ""
            author = galleryBundle.photos[currentIndex].author ?: ""
        }

        return CommentsHeaderItem(
                headerText = "",
                currentIndex = currentIndex,
                count = itemCount,
                description = if (description == author) "" else description,
                author = author)
    }

    private fun loadBundle() {
        addToComposite(galleryListInteractor.load()
                .subscribe({ loadedBundle -> onBundleLoaded(loadedBundle) }, { t -> ignoreError(t) }))
    }

    private fun onBundleLoaded(loadedBundle: GalleryBundle) {
        bundle = loadedBundle
        currentIndex = loadedBundle.position
        // itemCount follows photos.size and is passed to the header as its count.
        itemCount = loadedBundle.photos.size
        viewState.setPhotos(loadedBundle)
        viewState.showPage(currentIndex)
        viewState.updateInformation(createState(loadedBundle))
    }

    /**
     * Обработчик нажатия Back
     */
    fun onBackPressed(): Boolean {
        viewState.goBack()
        return true
    }


    /**
     * Скрыть системные элементы управления
     */
    fun hidePhotos() {
        // Acts only while hidden is true. It flips hidden to false and sets pendingToggle for
        // restoreVisibility.
        if (hidden) {
            toggleVisibility()
            pendingToggle = true
        }
    }

    /**
     * Задать индекс текущей фотографии
     */
    fun selectPhoto(index: Int) {
        // The page moves at once, but the header is refreshed only after a bundle has loaded,
        // because createState needs the bundle.
        currentIndex = index
        viewState.showPage(index)
        bundle?.let { viewState.updateInformation(createState(it)) }
    }

    /**
     * Задать индекс текущей фотографии
     * @param index - выбранный индекс
     */
    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    /**
     * Восстановить показ системных элементов управления
     */
    fun restoreVisibility() {
        // Flips back only a change made by hidePhotos. If toggleVisibility ran in between, hidden
        // is already true and the flag stays set.
        if (!hidden && pendingToggle) {
            toggleVisibility()
            pendingToggle = false
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Because hidden starts as true, hideSystemUI is sent only if a toggle flipped hidden
        // before the first view attached.
        if (!hidden) viewState.hideSystemUI()
        viewState.updateElementsVisibility(hidden)
        loadBundle()
    }

    /**
     * Переключить показ системных элементов управления
     */
    fun toggleVisibility() {
        hidden = !hidden
        viewState.toggleSystemUI()
        viewState.updateElementsVisibility(hidden)
    }

    private fun ignoreError(t: Throwable) {
    }
}
