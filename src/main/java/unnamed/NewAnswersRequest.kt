/*
 * Describes the GET_NEW_ANSWERS call; each read of labels builds a fresh map of region and profile
 * ids, adding the auth value only when it is non-empty.
 */
package unnamed

class NewAnswersRequest(private val params: RequestParams) : RubricInfo {

    override val rubric get() = ApiMethod.GET_NEW_ANSWERS

    override val labels: Map<CommentsParam, String> get() {
        val map = hashMapOf<CommentsParam, String>()
        map[CommentsParam.REGION_ID] = params.regionId
        if (params.xAppAuth.isNotEmpty()) {
            map[CommentsParam.X_APP_AUTH] = params.xAppAuth
        }
        map[CommentsParam.PROFILE_ID] = params.profileId
        return map
    }
}
