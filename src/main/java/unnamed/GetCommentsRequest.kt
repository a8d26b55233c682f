package unnamed

class GetCommentsRequest(private val params: PollRequestParams) : RubricInfo {

    override fun getRubric(): ApiMethod {
        return ApiMethod.GET_COMMENTS_WITH_TOP
    }

    override fun getLabels(): Map<CommentsParam, String> {
        val labels: MutableMap<CommentsParam, String> = HashMap()
        // A region of "0" is left out, so no region label is sent rather than region 0. All other
        // labels are always sent.
        if (params.getRegionId() != "0") {
            labels[CommentsParam.REGION_ID] = params.getRegionId()
        }
        labels[CommentsParam.RECORD_ID] = params.getRecordId()
        labels[CommentsParam.X_APP_AUTH] = params.getXAppAuth()
        labels[CommentsParam.SORT] = params.getSort()
        labels[CommentsParam.PAGE] = params.getPage()
        labels[CommentsParam.PAGE_SIZE] = params.getPageSize()
        return labels
    }
}
