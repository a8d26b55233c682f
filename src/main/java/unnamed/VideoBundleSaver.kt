package unnamed

import io.reactivex.Single

/** Keeps the videos of the day for the video screen that the digest opens next. */
class VideoBundleSaver(private val sessionStorage: SessionStorage) {

    fun save(parameter: StoriesBundle): Single<Boolean> {
        return Single.just(sessionStorage.setVideoOfTheDayBundle(parameter))
    }
}
