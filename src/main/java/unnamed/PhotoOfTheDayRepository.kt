package unnamed

import io.reactivex.Single

class PhotoOfTheDayRepository(
    private val sessionStorage: SessionStorage
) {

    /**
     * The bundle is read when this is called, not when the Single is subscribed.
     */
    fun getPhotoOfTheDay(): Single<RubricContainer> =
        Single.just(sessionStorage.getPhotoOfTheDayBundle())

}
