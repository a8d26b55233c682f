package unnamed

/** A login (phone or e-mail) and password for a registration. */
class RegisterParams(val username: String, val password: String)
