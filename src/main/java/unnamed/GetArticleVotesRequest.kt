/*
 * Describes a vote request as an ApiMethod plus a map of CommentsParam labels, which is built from
 * VoteRequest each time it is read.
 */
package unnamed

class GetArticleVotesRequest(private val params: VoteRequest) : RubricInfo {

    override val rubric: ApiMethod
        get() = ApiMethod.GET_ARTICLE_VOTES

    override val labels: Map<CommentsParam, String>
        get() {
            val labels = HashMap<CommentsParam, String>()
            // A zero value and an empty xAppAuth are left out of the map; the record id, session
            // and device id are always added.
            if (params.value != 0) {
                labels[CommentsParam.REGION_ID] = params.value.toString()
            }
            labels[CommentsParam.RECORD_ID] = params.id.toString()

            if (params.xAppAuth.isNotEmpty()) {
                labels[CommentsParam.X_APP_AUTH] = params.xAppAuth
            }

            labels[CommentsParam.X_APP_SESSION] = params.xAppSession
            labels[CommentsParam.X_APP_DEVICE_ID] = params.xAppDeviceId

            return labels
        }
}
