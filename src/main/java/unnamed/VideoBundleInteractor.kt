package unnamed

import io.reactivex.Single

/**
 * Loads the videos of the day the digest saved (VideoBundleSaver) for the video screen; with none
 * saved the load fails with NoSuchElementException.
 */
class VideoBundleInteractor(private val sessionStorage: SessionStorage) {

    fun load(): Single<StoriesBundle> =
        Single.fromCallable { NewsSessionBundles.videoOfTheDay ?: throw NoSuchElementException("no videos saved") }
}

/** The video screen's bundle loader under the name its fragment injects it by. */
typealias VideoSource = VideoBundleInteractor
