/*
 * Stores the bundle as soon as the method is called; Single.just only wraps the returned flag.
 */
package unnamed

import io.reactivex.Single

class TheDayBundleSaver(private val sessionStorage: SessionStorage) {

    fun saveTheDayBundle(parameter: RubricContainer):  Single<Boolean>{
        return Single.just(sessionStorage.setTheDayBundle(parameter))
    }
}
