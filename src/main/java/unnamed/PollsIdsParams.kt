package unnamed

/**
 * GET_POLLS for one article; the token is the user's X-App-Auth, empty for a guest.
 */
class PollsIdsParams(
    val recordId: Long,
    val regionId: Int = 0,
    token: String = ""
) {
    val xAppAuth: String = token
}
