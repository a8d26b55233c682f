/*
 * Describes a register call. The rubric is always POST_REGISTER, and each read of labels builds a
 * new map of login, password and session from the credentials.
 */
package unnamed

class RegisterRequest(private val params: Credentials2) : RubricInfo {

    override val rubric: ApiMethod get() {
        return ApiMethod.POST_REGISTER
    }

    override val labels: Map<CommentsParam, String> get() {
        val ret: MutableMap<CommentsParam, String> = HashMap()
        ret[CommentsParam.LOGIN] = params.username
        ret[CommentsParam.PASSWORD] = params.password
        ret[CommentsParam.X_APP_SESSION] = params.xAppSession
        return ret
    }
}
