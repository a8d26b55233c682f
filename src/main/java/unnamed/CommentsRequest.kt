/*
 * Describes the new-comments API call, turning HitsParams into a parameter map keyed by
 * CommentsParam.
 */
package unnamed

class CommentsRequest(private val params: HitsParams) : RubricInfo {

    override val rubric: ApiMethod
        get() = ApiMethod.GET_NEW_COMMENTS

    override val labels: Map<CommentsParam, String>
        get() {
            // A fresh map is built on every read of labels.
            val data = HashMap<CommentsParam, String>()
            // A region id of "0" is left out; every other value is sent.
            if (params.regionId != "0") {
                data[CommentsParam.REGION_ID] = params.regionId
            }
            data[CommentsParam.RECORD_ID] = params.recordId
            data[CommentsParam.X_APP_AUTH] = params.xAppAuth
            data[CommentsParam.SEARCH_DATE] = params.searchDate
            data[CommentsParam.LIMIT] = params.limit
            return data
        }
}
