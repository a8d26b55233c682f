package unnamed

/** Whether a user is signed in, as the comment screens name the auth facade. */
typealias ProfileFacade = AuthFacade
