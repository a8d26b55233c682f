/*
 * Describes a GET_USER_PROFILE call as a RubricInfo; each labels read builds a new map that always
 * holds REGION_ID (the region as decimal text), PROFILE_ID and X_APP_AUTH.
 */
package unnamed

internal class UserProfileRequest(
    private val regionId: Int,
    private val profileId: String,
    private val authToken: String
) : RubricInfo {

    override val rubric: ApiMethod
        get() {
            return ApiMethod.GET_USER_PROFILE
        }

    override val labels: Map<CommentsParam, String>
        get() {
            val map = HashMap<CommentsParam, String>()
            map[CommentsParam.REGION_ID] = regionId.toString()
            map[CommentsParam.PROFILE_ID] = profileId
            map[CommentsParam.X_APP_AUTH] = authToken
            return map
        }
}
