package unnamed

class RegisterRequest(private val params: Credentials2) : RubricInfo {

    override fun getRubric(): ApiMethod? {
        // Always POST_REGISTER.
        return ApiMethod.POST_REGISTER
    }

    override fun getLabels(): Map<CommentsParam, String> {
        // A new map holding login, password and session is built on each call.
        val ret: MutableMap<CommentsParam, String> = HashMap()
        ret[CommentsParam.LOGIN] = params.username
        ret[CommentsParam.PASSWORD] = params.password
        ret[CommentsParam.X_APP_SESSION] = params.xAppSession
        return ret
    }
}
