package unnamed

/** A login and password as the login form gives them; `username` is the login. */
class AuthParams(val login: String, val password: String) {
    val username: String
        get() = login
}
