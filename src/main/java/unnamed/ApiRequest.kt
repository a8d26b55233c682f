/*
 * Pairs an API method with keyed parameters and optional ordered multipart entries.
 */
package unnamed

class ApiRequest(
    val requestType: ApiMethod,
    val parameters: Map<CommentsParam, String>,
    val multipart: List<Pair<CommentsParam, String>> = emptyList()
)
