package unnamed

import io.reactivex.Single

/**
 * Both loaders accept null and return a Single of NetworkRequest.
 */
interface ConfigApi {
    fun loadWithParams(headerSections: HeaderSectionsSource?): Single<NetworkRequest>
    fun loadWithRegister(rubricInfo: RubricInfo?): Single<NetworkRequest>

    fun getRequest(rubricInfo: RubricInfo?): Single<NetworkRequest> = loadWithRegister(rubricInfo)

    fun getFormRequest(headerSections: HeaderSectionsSource?): Single<NetworkRequest> = loadWithParams(headerSections)
}
