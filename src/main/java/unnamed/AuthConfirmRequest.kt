/*
 * Describes the PATCH_CONFIRM call: each read of labels builds a fresh map holding the
 * credentials' username under LOGIN, plus the code and the session.
 */
package unnamed

import java.util.HashMap

class AuthConfirmRequest(private val params: AuthCredentials) : RubricInfo {

    override val rubric: ApiMethod
        get() = ApiMethod.PATCH_CONFIRM

    override val labels: Map<CommentsParam, String>
        get() {
            val map = HashMap<CommentsParam, String>()
            map[CommentsParam.LOGIN] = params.username
            map[CommentsParam.CODE] = params.code
            map[CommentsParam.X_APP_SESSION] = params.xAppSession
            return map
        }
}
