/*
 * Describes the GET_USER_ACCOUNT call. labels builds a new map on each read, with the region id as
 * text and the auth token always included.
 */
package unnamed

/**
 * User account api request
 */
class UserAccountRequest(private val regionId: Int, private val authToken: String) :
    RubricInfo {
    override val rubric get() = ApiMethod.GET_USER_ACCOUNT

    override val labels: Map<CommentsParam, String> get() {
        val map = hashMapOf<CommentsParam, String>()
        map[CommentsParam.REGION_ID] = regionId.toString()
        map[CommentsParam.X_APP_AUTH] = authToken
        return map
    }
}
