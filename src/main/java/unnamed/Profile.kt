package unnamed

/**
 * The signed-in user's profile, as the auth API and the profile storage hand it around.
 * A profile with userId 0 is the guest's (Profile.empty()). name, age, registerDate and
 * highlighted are the profile screen's names for nick, birthDate, createdDate and trusted.
 */
data class Profile(
    val nick: String = "",
    val avatar: String = "",
    val userId: Long = 0L,
    val gender: Gender = Gender.UNKNOWN,
    val profileUrl: String = "",
    val email: String = "",
    val about: String = "",
    val birthDate: String = "",
    val createdDate: String = "",
    val hasProfile: Boolean = false,
    val trusted: Boolean = false
) {
    val name: String
        get() = nick

    val age: String
        get() = birthDate

    val registerDate: String
        get() = createdDate

    val highlighted: Boolean
        get() = trusted

    val isGuest: Boolean
        get() = userId == 0L

    companion object {
        fun empty() = Profile()
    }
}
