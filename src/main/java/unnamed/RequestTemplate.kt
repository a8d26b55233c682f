/*
 * Immutable request description whose helper methods report which parameters the template
 * declares.
 */
package unnamed

data class RequestTemplate(
    val path: String,
    private val tags: List<String>,
    val parameters: Map<RequestParam, RequestParamValue>,
    val accept: String,
    val type: HttpMethod
) {
    fun hasRegionIdParameter() = parameters.containsKey(RequestParam.REGION_ID)

    fun hasRegionParameter() = parameters.containsKey(RequestParam.REGION)

    /**
     * Both presence and isSet are required: a PROJECT_TITLE that is missing or present but not set
     * gives false.
     */
    fun hasProjectTitle() = parameters.containsKey(RequestParam.PROJECT_TITLE) && parameters[RequestParam.PROJECT_TITLE]?.isSet() ?: false

    fun hasUserRegionParameter() = parameters.containsKey(RequestParam.USER_REGION)

    fun hasCityParameter() = parameters.containsKey(RequestParam.CITY)
}
