package unnamed

class SendCommentRequest(private val params: ListRecord) : RubricInfo {

    override fun getRubric(): ApiMethod {
        return ApiMethod.POST_SEND_COMMENT
    }

    override fun getLabels(): Map<CommentsParam, String> {
        val labels: MutableMap<CommentsParam, String> = HashMap()
        // Each optional label is left out when its source is 0 or empty. Text, record id and nick
        // are always sent.
        if (params.getCount() != 0) {
            labels[CommentsParam.REGION_ID] = params.getCount().toString()
        }
        labels[CommentsParam.RECORD_ID] = params.getRecordId().toString()
        labels[CommentsParam.TEXT] = params.getText()
        if (params.getLastTime() != 0L) {
            labels[CommentsParam.PARENT_ID] = params.getLastTime().toString()
        }
        if (params.getRegionId() != 0) {
            labels[CommentsParam.USER_REGION] = params.getRegionId().toString()
        }
        if (params.getXAppAuth().length > 0) {
            labels[CommentsParam.X_APP_AUTH] = params.getXAppAuth()
        }
        labels[CommentsParam.NICK] = params.getNick()
        return labels
    }
}
