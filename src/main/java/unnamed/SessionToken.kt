package unnamed

/** The X_APP_SESSION token from GET_SESSION, as AuthMapper's toSessionToken makes it. */
typealias SessionToken = AuthToken
