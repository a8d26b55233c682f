/*
 * Request description for the poll-vote PUT method that copies AuthHeaders fields into a parameter
 * map, rebuilt on each read of labels.
 */
package unnamed

internal class PollVoteRequest(private val params: AuthHeaders) : RubricInfo {


    override val rubric: ApiMethod
        get() = ApiMethod.PUT_IMAGES_POLLS_VOTE

    override val labels: Map<RequestParam, String>
        get() {
            val map = HashMap<RequestParam, String>()

            // A zero appVersion leaves the region parameter out entirely instead of sending "0".
            if (params.appVersion != 0) map[RequestParam.REGION_ID] = params.appVersion.toString()

            map[RequestParam.RECORD_ID] = params.userId.toString()

            // An empty xAppAuth is omitted, while the session, device, poll and answer entries are
            // always sent, even if empty.
            if (params.xAppAuth.isNotEmpty()) map[RequestParam.X_APP_AUTH] = params.xAppAuth

            map[RequestParam.X_APP_SESSION] = params.xAppSession

            map[RequestParam.X_APP_DEVICE_ID] = params.xAppDeviceId

            map[RequestParam.POLL_ID] = params.createdAt.toString()

            map[RequestParam.ANSWER_ID] = params.expiresAt.toString()

            return map
        }
}
