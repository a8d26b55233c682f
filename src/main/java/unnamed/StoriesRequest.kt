/*
 * Describes a GET_STORIES request. labels builds a new map on each access and adds REGION_ID only
 * when regionId is nonzero.
 */
package unnamed

class StoriesRequest(private val regionId: Int) : RubricInfo {

    override val rubric: ApiMethod
        get() = ApiMethod.GET_STORIES

    override val labels: Map<CommentsParam, String>
        get() {
            val labelMap = HashMap<CommentsParam, String>()
            if (regionId != 0) labelMap[CommentsParam.REGION_ID] = regionId.toString()
            return labelMap
        }

}
