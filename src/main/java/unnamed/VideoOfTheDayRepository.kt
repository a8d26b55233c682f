/*
 * Offers session storage's video-of-the-day bundle as a Single, read when videoOfTheDay is called.
 */
package unnamed

import io.reactivex.Single

class VideoOfTheDayRepository(private val sessionStorage: SessionStorage) {

    fun videoOfTheDay(): Single<Stories> = Single.just(sessionStorage.getVideoOfTheDayBundle())
}
