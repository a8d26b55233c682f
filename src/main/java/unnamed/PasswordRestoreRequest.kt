/*
 * Describes a password-restore call as a RubricInfo: POST_RESTORE_PASSWORD, with labels mapping
 * LOGIN to the username and X_APP_SESSION to the session token, built as a new map on each read.
 */
package unnamed

class PasswordRestoreRequest(private val username: String,
                                       private val sessionToken: String) : RubricInfo {
    override val rubric: ApiMethod
        get() = ApiMethod.POST_RESTORE_PASSWORD

    override val labels: Map<ParamKey, String>
        get() {
            return hashMapOf(
                    ParamKey.LOGIN to username,
                    ParamKey.X_APP_SESSION to sessionToken
            )
        }
}
