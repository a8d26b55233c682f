/*
 * Builds an ApiRequest from the query's rubric and labels for the config loader. Only
 * loadWithParams adds header sections. A null query throws at the !!.
 */
package unnamed

import io.reactivex.Single

class UrlRepository(private val getUrlInteractor: ConfigLoader) : ConfigApi {
    override fun loadWithParams(query: HeaderSectionsSource?): Single<UrlResponse> {
        return getUrlInteractor.load(ApiRequest(query!!.rubric, query.labels, query.getHeaderSections()))
    }

    override fun loadWithRegister(query: RubricInfo?): Single<UrlResponse> {
        return getUrlInteractor.load(ApiRequest(query!!.rubric, query.labels))
    }
}
