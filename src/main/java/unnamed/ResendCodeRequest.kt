/*
 * Describes a resend-code POST request; each read of labels builds a fresh map holding the login
 * and session token under their parameter keys.
 */
package unnamed

/**
 * Request for resending the code
 */
internal class ResendCodeRequest(
    private val username: String,
    private val sessionToken: String
) : RubricInfo {

    override val rubric: ApiMethod
        get() = ApiMethod.POST_RESEND_CODE

    override val labels: Map<CommentsParam, String>
        get() = HashMap<CommentsParam, String>().apply {
            put(CommentsParam.LOGIN, username)
            put(CommentsParam.X_APP_SESSION, sessionToken)
        }
}
