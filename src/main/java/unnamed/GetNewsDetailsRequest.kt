package unnamed

/**
 * GET_NEWS_DETAILS: an article by its record id or, when the id is missing, by its url. A zero
 * region leaves REGION_ID to the request builder's default.
 */
class GetNewsDetailsRequest(
    private val id: Long?,
    private val url: String?,
    private val regionId: Int
) : RubricInfo {
    override val rubric: ApiMethod
        get() = ApiMethod.GET_NEWS_DETAILS
    override val labels: Map<CommentsParam, String>
        get() {
            val labels = HashMap<CommentsParam, String>()
            if (id != null && id != 0L) labels[CommentsParam.RECORD_ID] = id.toString()
            if (!url.isNullOrEmpty()) labels[CommentsParam.URL] = url
            if (regionId != 0) labels[CommentsParam.REGION_ID] = regionId.toString()
            return labels
        }
}

/**
 * The mistake report request under the name the news provider uses.
 */
typealias GetPollImagesQueryRequest = SendMistakeRequest
