package unnamed

/** The stored credentials (access token and profile id) that authorised requests carry. */
typealias UserProfile = Credentials
