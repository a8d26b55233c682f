/*
 * Describes a GET_POSTS call whose parameters are built fresh on each read of labels.
 */
package unnamed

class PostsRequest(private val recordId: Long, private val lastTime: Long, private val regionId: Int) : RubricInfo {
    override val rubric: ApiMethod
        get() = ApiMethod.GET_POSTS

    override val labels: Map<CommentsParam, String> get() {
        val params: MutableMap<CommentsParam, String> = HashMap<CommentsParam, String>()
        params[CommentsParam.RECORD_ID] = recordId.toString()
        params[CommentsParam.LAST_TIME] = lastTime.toString()
        // A regionId of 0 leaves REGION_ID out, so only RECORD_ID and LAST_TIME are sent.
        if (regionId != 0) params[CommentsParam.REGION_ID] = regionId.toString()
        return params
    }
}
