package unnamed

import io.reactivex.Single

/**
 * Saves the digest's videos of the day, with the one to play first, for the video screen
 * (NewsSessionBundles.videoOfTheDay). The save happens when save is called.
 */
class VideoBundleSaver(private val sessionStorage: SessionStorage) {

    fun save(parameter: StoriesBundle): Single<Boolean> {
        NewsSessionBundles.videoOfTheDay = parameter
        return Single.just(true)
    }
}
