package unnamed

/**
 * Both loaders accept null and return a Single2 of NetworkRequest.
 */
interface ConfigApi {
    fun loadWithParams(headerSections: HeaderSectionsSource?): Single2<NetworkRequest>
    fun loadWithRegister(rubricInfo: RubricInfo?): Single2<NetworkRequest>
}
