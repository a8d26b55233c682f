package unnamed

/**
 * Not a data class, so equality is by reference.
 */
class Credentials(val username: String, val password: String) {
    /** The access token, as the request builders name it. */
    val token: String
        get() = username

    /** The profile id, as the request builders name it. */
    val userId: String
        get() = password
}
