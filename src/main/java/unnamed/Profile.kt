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

    /**
     * The edit screen's mutable copy of a Profile: name, avatar, gender, about and birthday are
     * edited; the other fields come back unchanged from the profile it was filled from.
     */
    class Draft {
        private var source = Profile()
        var username: String = ""
        var avatar: String = ""
        var gender: Gender = Gender.UNKNOWN
        var about: String = ""
        var birthday: String = ""

        fun fromProfile(profile: Profile): Draft {
            source = profile
            username = profile.nick
            avatar = profile.avatar
            gender = profile.gender
            about = profile.about
            birthday = profile.birthDate
            return this
        }

        fun toProfile(): Profile =
            source.copy(nick = username, avatar = avatar, gender = gender, about = about, birthDate = birthday)
    }
}
