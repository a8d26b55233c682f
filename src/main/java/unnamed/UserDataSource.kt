package unnamed

/**
 * A null token is accepted by update, profile and account calls.
 */
interface UserDataSource {
    fun updateUserProfile(userProfile: Profile, type: Int, token: String?): ye0<Profile>
    fun getUserProfile(uid: String, authToken: String?, type: Int): ye0<Profile>
    fun getUserAccount(authToken: String?, type: Int): ye0<Account>
}
