package unnamed

/**
 * A vote for a comment (PUT_COMMENT_VOTE): the record and the comment, the vote (+1 or -1) and the
 * voter. The auth token and the voter's id are left out when empty, region "0" too.
 */
class CommentVoteRequest(private val params: CommentVoteParams) : RubricInfo {

    override val rubric: ApiMethod
        get() = ApiMethod.PUT_COMMENT_VOTE

    override val labels: Map<CommentsParam, String>
        get() {
            val data = HashMap<CommentsParam, String>()
            if (params.regionId != "0") {
                data[CommentsParam.REGION_ID] = params.regionId
            }
            data[CommentsParam.RECORD_ID] = params.recordId
            data[CommentsParam.COMMENT_ID] = params.commentId
            data[CommentsParam.VOTE] = params.vote
            if (params.userId.isNotEmpty()) {
                data[CommentsParam.PROFILE_ID] = params.userId
            }
            if (params.xAppAuth.isNotEmpty()) {
                data[CommentsParam.X_APP_AUTH] = params.xAppAuth
            }
            return data
        }
}

/** The new comments request and its parameters as the comments provider names them (GET_NEW_COMMENTS). */
typealias NewCommentsRequest = CommentsRequest
typealias NewCommentsParams = HitsParams

/** The comments page parameters (GET_COMMENTS_WITH_TOP): record, page, page size, sort, token, region. */
typealias CommentsPageParams = PollRequestParams
