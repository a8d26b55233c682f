package unnamed

/**
 * A session token (X-App-Session) and the moment it expires, in epoch milliseconds.
 */
data class AuthToken(val token: String, val expires: Long) {
    val value: String
        get() = token

    val isExpired: Boolean
        get() = System.currentTimeMillis() >= expires
}
