package unnamed

/**
 * The signed-in account (GET_USER_ACCOUNT): whether it has a public profile, its login and avatar.
 */
class UserAccount(
    val hasProfile: Boolean,
    val login: String,
    val avatar: String
)

typealias Account = UserAccount
