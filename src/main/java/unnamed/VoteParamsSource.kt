/*
 * Request data sending the vote as a "vote" header and a fixed body.
 */
package unnamed

class VoteParamsSource(
        private val vote: String
) : RequestData {

    private val title = "Vote News"

    override fun getHeaders(): Map<String, String> =
            mapOf("vote" to vote)

    override fun getBody(): String {
        return title
    }
}
