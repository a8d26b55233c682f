/*
 * Describes the auth call as a RubricInfo: POST_AUTH, with the username, password and a fixed app
 * name, built into a fresh map each time labels is read.
 */
package unnamed

class PostAuthRequest(private val params: Credentials) : RubricInfo {

    override val rubric: ApiMethod
        get() = ApiMethod.POST_AUTH

    override val labels: Map<ParamKey, String>
        get() {

            val map = hashMapOf(
                    ParamKey.USERNAME to params.username,
                    ParamKey.PASSWORD to params.password,
                    ParamKey.APP_NAME to "nuevo"
            )

            return map
        }

}
