package unnamed

/**
 * Not a data class, so equality is by reference.
 */
class Credentials(val username: String, val password: String)
