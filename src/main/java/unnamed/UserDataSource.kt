package unnamed

import io.reactivex.Single

/**
 * A null avatar path is accepted by update; profile and account calls take the access token.
 */
interface UserDataSource {
    fun updateUserProfile(userProfile: Profile, type: Int, token: String?): Single<Profile>
    fun getUserProfile(uid: String, authToken: String, type: Int): Single<Profile>
    fun getUserAccount(authToken: String, type: Int): Single<Account>
}
