package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Hands an article's photos to the gallery screen: the article saves them with the one tapped,
 * and the gallery loads them back from the session storage.
 */
class GalleryListInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val sessionStorage: SessionStorage
) {

    fun saveGallery(photos: List<DetailsPhotoItem>, position: Int): Single<Boolean> =
        Single.fromCallable { sessionStorage.setGalleryBundle(GalleryBundle(photos, position)) }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    fun load(): Single<GalleryBundle> =
        Single.fromCallable { sessionStorage.getGalleryBundle() }
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
