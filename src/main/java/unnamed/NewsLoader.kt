/*
 * Loads a digest as a Single and also reports item sources through a callback.
 */
package unnamed

import io.reactivex.Single

interface NewsLoader {
    fun loadNews(config: DigestConfig, params: DigestParams, callback: ListCallback<ItemSource2>): Single<DigestContainer>
}
