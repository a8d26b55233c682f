/*
 * Describes the vote-submission request: it targets PUT_ARTICLE_VOTES and builds its parameter map
 * from VoteRequest each time labels is read.
 */
package unnamed

class ArticleVoteRequest(
        private val requestParams: VoteRequest
) : RubricInfo {

    override val rubric: ApiMethod get() = ApiMethod.PUT_ARTICLE_VOTES

    override val labels: Map<RequestParam, String> get() {
        val map = HashMap<RequestParam, String>()
        // A region of 0 leaves REGION_ID out. For example, value 0 and id 5 give no REGION_ID and
        // RECORD_ID "5".
        if (requestParams.value != 0)
            map[RequestParam.REGION_ID] = requestParams.value.toString()
        map[RequestParam.RECORD_ID] = requestParams.id.toString()
        // The auth header is added only when it is non-empty, while session, device id and vote
        // are always put, even when empty.
        if (requestParams.xAppAuth.isNotEmpty()) {
            map[RequestParam.X_APP_AUTH] = requestParams.xAppAuth
        }
        map[RequestParam.X_APP_SESSION] = requestParams.xAppSession
        map[RequestParam.X_APP_DEVICE_ID] = requestParams.xAppDeviceId
        map[RequestParam.VOTE] = requestParams.vote

        return map
    }
}
