/*
 * Describes a GET_NEW_ANSWERS_COUNT call by pairing that method with request parameters taken from
 * RequestParams.
 */
package unnamed

class GetAnswersCountRequest(private val params: RequestParams) : RubricInfo {

    override val rubric: ApiMethod get() {
        return ApiMethod.GET_NEW_ANSWERS_COUNT
    }

    /**
     * Builds a new map on each read. REGION_ID and PROFILE_ID are always set, while X_APP_AUTH is
     * left out when xAppAuth is empty.
     */
    override val labels: Map<CommentsParam, String> get() {
        val rubricParams = HashMap<CommentsParam, String>()
        rubricParams[CommentsParam.REGION_ID] = params.regionId
        if (params.xAppAuth.isNotEmpty()) {
            rubricParams[CommentsParam.X_APP_AUTH] = params.xAppAuth
        }
        rubricParams[CommentsParam.PROFILE_ID] = params.profileId
        return rubricParams
    }

}
