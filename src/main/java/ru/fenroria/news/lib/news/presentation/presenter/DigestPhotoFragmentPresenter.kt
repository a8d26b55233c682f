/*
 * Presents the photo-of-the-day screen: on first view attach it subscribes to getPhotoOfTheDay,
 * stores the RubricContainer, jumps to its position and sends the view a CommentsHeaderItem built
 * from the current section. currentIndex, bundle and itemCount are shared state that createState
 * reads, so selectPhoto and setCurrentIndex change which section the header describes. The hidden
 * and pendingToggle flags pair hidePhotos with restoreVisibility, so restoreVisibility reverses
 * only a hide that hidePhotos started.
 */
package ru.fenroria.news.lib.news.presentation.presenter

import moxy.InjectViewState
import ru.fenroria.news.lib.core.entity.BasePresenter
import ru.fenroria.news.lib.news.presentation.view.DigestPhotoFragmentView
import unnamed.CommentsHeaderItem
import unnamed.LinkResolver
import unnamed.NewsLinkResolver
import unnamed.NewsNavigator
import unnamed.PhotoOfTheDayRepository
import unnamed.RubricContainer
import unnamed.Router

@InjectViewState
class DigestPhotoFragmentPresenter(
        getPhotoBundleInteractor: PhotoOfTheDayRepository,
        router: Router,
        navigationController: NewsNavigator,
        resolveNewsLinkInteractor: LinkResolver) : BasePresenter<DigestPhotoFragmentView>() {

    private val photoBundleInteractor = getPhotoBundleInteractor

    private val newsNavigator: NewsLinkResolver =
            NewsLinkResolver(resolveNewsLinkInteractor, router, navigationController)

    /**
     * Список
     */
    private var bundle: RubricContainer? = null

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


    /**
     * Number of sections in the loaded bundle; it is 0 until a bundle arrives, or when the bundle
     * has no sections.
     */
    private var itemCount = 0

    /**
     * Reads the section at currentIndex, and every text field falls back to an empty string when
     * bundle or sections is null. A description equal to the author is blanked: title "Sunset" and
     * author "Sunset" give description "" and author "Sunset".
     */
    private fun createState(): CommentsHeaderItem {
        val description = bundle?.sections?.get(currentIndex)?.image?.imageTitle ?: ""
        val author = bundle?.sections?.get(currentIndex)?.image?.author ?: ""
        val number = bundle?.sections?.get(currentIndex)?.url ?: ""

        return CommentsHeaderItem(
                headerText = bundle?.sections?.get(currentIndex)?.header ?: "",
                currentIndex = currentIndex,
                count = itemCount,
                description = if (description == author) "" else description,
                author = author,
                photoPosition = number)
    }

    private fun onBundleLoaded(loadedBundle: RubricContainer) {
        bundle = loadedBundle
        // The bundle's own position becomes the starting page, so showPage and the header both
        // open on it.
        currentIndex = loadedBundle.position
        itemCount = loadedBundle.sections?.count() ?: 0
        viewState.setPhotos(loadedBundle)
        viewState.showPage(currentIndex)
        viewState.updateInformation(createState())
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
        // Acts only while hidden is true. It flips hidden to false and sets pendingToggle so that
        // restoreVisibility knows to flip it back.
        if (hidden) {
            toggleVisibility()
            pendingToggle = true
        }
    }

    /**
     * Задать индекс текущей фотографии
     */
    fun selectPhoto(index: Int) {
        currentIndex = index

        viewState.updateInformation(createState())
        viewState.showPage(index)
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
        // Reverses only a hidePhotos flip. After hidePhotos (hidden false, pendingToggle true),
        // this toggles hidden back to true and clears the flag. If the user toggled in between,
        // hidden is already true and nothing happens.
        if (!hidden && pendingToggle) {
            toggleVisibility()
            pendingToggle = false
        }
    }

    /**
     * Переключить показ системных элементов управления
     */
    fun toggleVisibility() {
        hidden = !hidden
        viewState.toggleSystemUI()
        viewState.updateElementsVisibility(hidden)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (!hidden) viewState.hideSystemUI()
        viewState.updateElementsVisibility(hidden)
        addToComposite(photoBundleInteractor.getPhotoOfTheDay()
                .subscribe({ loadedBundle -> onBundleLoaded(loadedBundle) }, { t -> ignoreError(t) }))
    }

    private fun ignoreError(t: Throwable) {}
}
