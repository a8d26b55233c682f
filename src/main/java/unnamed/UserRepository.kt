package unnamed

import io.reactivex.Single

/**
 * The signed-in user's profile: kept in the profile storage, loaded from and saved to the server
 * (UserRepositoryImpl). regionId goes with each request; token is the access token (X_APP_AUTH).
 */
interface UserRepository {
    fun clearUserProfile(): Single<Boolean>
    fun updateUserProfile(userProfile: Profile, regionId: Int, avatarPath: String?): Single<Boolean>
    fun fetchUserProfile(userId: String, regionId: Int): Single<Profile>
    fun getUserProfile(uid: String, token: String, regionId: Int, isForceUpdate: Boolean): Single<Profile>
}
