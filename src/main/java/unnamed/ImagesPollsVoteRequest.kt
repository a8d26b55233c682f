/*
 * Describes a GET_IMAGES_POLLS_VOTE call as a RubricInfo, building a new label map on each read.
 * REGION_ID is omitted when appVersion is 0 and X_APP_AUTH when xAppAuth is empty; the other four
 * labels are always set.
 */
package unnamed

internal class ImagesPollsVoteRequest(private val params: AuthHeaders) : RubricInfo {

    override val rubric: ApiMethod
        get() = ApiMethod.GET_IMAGES_POLLS_VOTE

    override val labels: Map<CommentsParam, String>
        get() {
            val requestLabels = HashMap<CommentsParam, String>()
            if (params.appVersion!= 0) {
                requestLabels[CommentsParam.REGION_ID] = params.appVersion.toString()
            }
            requestLabels[CommentsParam.RECORD_ID] = params.userId.toString()
            if (params.xAppAuth.isNotEmpty()) {
                requestLabels[CommentsParam.X_APP_AUTH] = params.xAppAuth
            }
            requestLabels[CommentsParam.X_APP_SESSION] = params.xAppSession
            requestLabels[CommentsParam.X_APP_DEVICE_ID] = params.xAppDeviceId
            requestLabels[CommentsParam.POLL_ID] = params.createdAt.toString()
            return requestLabels
        }
}
