/*
 * Builds the send-comment request from a fixed method plus labels taken from the record; optional
 * fields are left out when they are zero or empty.
 */
package unnamed

class SendCommentRequest(private val params: ListRecord) : RubricInfo {

    override val rubric: ApiMethod get() {
        return ApiMethod.POST_SEND_COMMENT
    }

    override val labels: Map<CommentsParam, String> get() {
        val labels: MutableMap<CommentsParam, String> = HashMap()
        // count fills REGION_ID, regionId fills USER_REGION and lastTime fills PARENT_ID.
        if (params.count != 0) {
            labels[CommentsParam.REGION_ID] = params.count.toString()
        }
        // Record id, text and nick are always sent. For example, a zero count, zero lastTime, zero
        // regionId and empty auth yield three labels.
        labels[CommentsParam.RECORD_ID] = params.recordId.toString()
        labels[CommentsParam.TEXT] = params.text
        if (params.lastTime != 0L) {
            labels[CommentsParam.PARENT_ID] = params.lastTime.toString()
        }
        if (params.regionId != 0) {
            labels[CommentsParam.USER_REGION] = params.regionId.toString()
        }
        if (params.xAppAuth.length > 0) {
            labels[CommentsParam.X_APP_AUTH] = params.xAppAuth
        }
        labels[CommentsParam.NICK] = params.nick
        return labels
    }
}
