/*
 * Loads legal info as a single CachedLegalInfo emitted through an RxJava Single.
 */
package unnamed

import io.reactivex.Single

interface LegalInfoRepository {
    fun loadLegalInfo(): Single<CachedLegalInfo>
}
