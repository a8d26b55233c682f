package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Hands an article's photos to the gallery screen: the article saves them with the one to open
 * first, and the gallery loads them. They live for the session (NewsSessionBundles.gallery);
 * loading before any save fails with NoSuchElementException.
 */
class GalleryListInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val sessionStorage: SessionStorage
) {

    fun saveGallery(photos: List<DetailsPhotoItem>, position: Int, thumbnailUrl: String = ""): Single<Boolean> =
        Single.fromCallable {
            NewsSessionBundles.gallery = GalleryBundle(photos, position, thumbnailUrl)
            true
        }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    fun load(): Single<GalleryBundle> =
        Single.fromCallable { NewsSessionBundles.gallery ?: throw NoSuchElementException("no gallery saved") }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
