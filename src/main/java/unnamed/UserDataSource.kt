package unnamed

import io.reactivex.Single

/**
 * A null token is accepted by update, profile and account calls.
 */
interface UserDataSource {
    fun updateUserProfile(userProfile: Profile, type: Int, token: String?): Single<Profile>
    fun getUserProfile(uid: String, authToken: String?, type: Int): Single<Profile>
    fun getUserAccount(authToken: String?, type: Int): Single<Account>
}
