/*
 * Turns ViewsParams into a RubricInfo whose rubric is always ApiMethod.PUT_HITS and whose labels
 * map is rebuilt on every read.
 */
package unnamed

internal class PutHitsParams(private val params: ViewsParams) : RubricInfo {

    override val rubric: ApiMethod get() {
        return ApiMethod.PUT_HITS
    }

    override val labels: Map<CommentsParam, String> get() {
        val labels = HashMap<CommentsParam, String>()
        // A zero limit adds no entry; any other value is written as its decimal string.
        if (params.limit != 0) {
            labels[CommentsParam.REGION_ID] = params.limit.toString()
        }
        labels[CommentsParam.RECORD_ID] = params.timestamp.toString()
        labels[CommentsParam.VIEWS_TYPE] = params.viewsType
        labels[CommentsParam.X_APP_SESSION] = params.xAppSession
        return labels
    }
}
