/*
 * Builds a feedback post request: method, label map and header sections, each recomputed on every
 * read.
 */
package unnamed

class PostFeedbackRequest(private val params: MessageParams) : HeaderSectionsSource {

    /**
     * Without toDate it targets the editorial office; with it, record feedback.
     */
    override val rubric: ApiMethod
        get() = if (params.toDate == null) {
            ApiMethod.POST_EDITORIAL_OFFICE
        } else {
            ApiMethod.POST_RECORD_FEEDBACK
        }

    override val labels: Map<CommentsParam, String>
        get() = HashMap<CommentsParam, String>().apply {
            put(CommentsParam.CONTENT, params.content)
            put(CommentsParam.X_APP_SESSION, params.xAppSession)
            put(CommentsParam.CONTACT, params.contacts)
            // Optional params add their labels only when non-null.
            params.pageNumber?.let { put(CommentsParam.REGION_ID, it.toString()) }
            params.fromDate?.let { put(CommentsParam.RECORD_ID, it.toString()) }
            params.toDate?.let { put(CommentsParam.CONTACT_ID, it.toString()) }
        }

    override fun getHeaderSections(): List<Pair<CommentsParam, String>> =
        mutableListOf<Pair<CommentsParam, String>>().apply {
            // One ATTACHES pair per attachment, so the key repeats without overwriting.
            params.attaches.forEach {
                add(CommentsParam.ATTACHES to it)
            }
        }
}
