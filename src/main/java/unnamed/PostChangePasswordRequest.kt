/*
 * Request description for the change-password POST that maps the four constructor strings to
 * login, code, password and session parameters. The map is rebuilt on every read, and each value
 * is put in whether empty or not.
 */
package unnamed

internal class PostChangePasswordRequest(private val number: String, private val code: String, private val password: String, private val sessionToken: String) : RubricInfo {

    override val rubric: ApiMethod
        get() = ApiMethod.POST_CHANGE_PASSWORD

    override val labels: Map<RequestParam, String>
        get() {
            val map = HashMap<RequestParam, String>()

            map[RequestParam.LOGIN] = number
            map[RequestParam.CODE] = code
            map[RequestParam.PASSWORD] = password
            map[RequestParam.X_APP_SESSION] = sessionToken

            return map
        }
}
