package unnamed

/**
 * The signed-in user's profile (AuthRepository2), as the comment form and the user comments screen
 * name it: their injectors hand it an AuthRepository2, and isLoggedIn() is read as a Single.
 */
typealias ProfileFacade = AuthRepository2
