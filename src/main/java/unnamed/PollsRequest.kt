/*
 * Builds GET_POLLS request labels from PollsIdsParams. The record id is always included as text.
 */
package unnamed

class PollsRequest(private val params: PollsIdsParams): RubricInfo {

    override val rubric: ApiMethod get() {
        return ApiMethod.GET_POLLS
    }

    override val labels: Map<CommentsParam, String> get() {
        val labels = HashMap<CommentsParam, String>()

        // Region is sent only when it is not zero, and auth only when it is not empty.
        if (params.regionId != 0){
            labels[CommentsParam.REGION_ID] = params.regionId.toString()
        }
        if (params.xAppAuth.isNotEmpty()){
            labels[CommentsParam.X_APP_AUTH] = params.xAppAuth
        }

        labels[CommentsParam.RECORD_ID] = params.recordId.toString()

        return labels
    }
}
