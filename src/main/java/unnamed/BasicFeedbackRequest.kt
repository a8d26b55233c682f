/*
 * Turns a FeedbackPayload into the parts of a POST_SUPPORT request. Each attachment becomes its
 * own ATTACHES header section, and content, session and any non-empty contacts become labels.
 */
package unnamed

class BasicFeedbackRequest(private val params: FeedbackPayload) : HeaderSectionsSource {
    override val rubric get() = ApiMethod.POST_SUPPORT

    override fun getHeaderSections(): List<Pair<CommentsParam, String>> {
        val list = arrayListOf<Pair<CommentsParam, String>>()
        // A list of pairs keeps the repeated ATTACHES key once per attachment, which a map would
        // collapse.
        params.attaches.forEach({ list.add(CommentsParam.ATTACHES to it) })
        return list
    }

    override val labels: Map<CommentsParam, String> get() {
        val labels = hashMapOf<CommentsParam, String>()
        labels.put(CommentsParam.CONTENT, params.content)
        labels.put(CommentsParam.X_APP_SESSION, params.xAppSession)
        // An empty phone or email is left out of the labels instead of being sent as an empty
        // value.
        if (params.phone.isNotEmpty()) labels.put(CommentsParam.PHONE, params.phone)
        if (params.email.isNotEmpty()) labels.put(CommentsParam.EMAIL, params.email)
        return labels
    }
}
