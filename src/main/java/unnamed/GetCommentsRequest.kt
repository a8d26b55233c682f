/*
 * Describes the comments request as a fixed method plus a label map, rebuilt from the poll
 * parameters on each read.
 */
package unnamed

class GetCommentsRequest(private val params: PollRequestParams) : RubricInfo {

    override val rubric: ApiMethod get() {
        return ApiMethod.GET_COMMENTS_WITH_TOP
    }

    override val labels: Map<CommentsParam, String> get() {
        val labels: MutableMap<CommentsParam, String> = HashMap()
        // A region id of "0" is left out and every other label is always sent, so regionId "0"
        // yields five labels.
        if (params.regionId != "0") {
            labels[CommentsParam.REGION_ID] = params.regionId
        }
        labels[CommentsParam.RECORD_ID] = params.recordId
        labels[CommentsParam.X_APP_AUTH] = params.xAppAuth
        labels[CommentsParam.SORT] = params.sort
        labels[CommentsParam.PAGE] = params.page
        labels[CommentsParam.PAGE_SIZE] = params.pageSize
        return labels
    }
}
