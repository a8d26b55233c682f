/*
 * Declares loading of the regex container and fetching of a config for an API request.
 */
package unnamed

import io.reactivex.Single

interface ConfigRepository2 {

    fun loadContainer(): Single<RegexMap>

    fun fetchConfig(url: ApiRequest): Single<NetworkRequest>
}
