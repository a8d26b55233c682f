/*
 * Builds the GET_AUTO request parameters, including REGION_ID only for a non-zero region and
 * leaving the map empty otherwise.
 */
package unnamed

class RegionIdRequest(
        private val regionId: Int
) : RubricInfo {

    override val rubric: ApiMethod get() =ApiMethod.GET_AUTO

    override val labels: Map<RequestParam, String> get() {
        val map = HashMap<RequestParam, String>()
        if (regionId != 0)
            map[RequestParam.REGION_ID] = regionId.toString()
        return map
    }

}
