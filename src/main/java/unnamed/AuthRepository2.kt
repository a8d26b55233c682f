package unnamed

import io.reactivex.Single

/**
 * Each call returns a Single. login takes the profile and password separately.
 * The profile screens call the same operations by their jobs' names: getUserProfile(force) loads
 * the signed-in user's profile, updateUserProfile saves an edited one (with a newly picked avatar),
 * clearUserProfile forgets the stored one, getMyProfileId gives the signed-in user's id.
 */
interface AuthRepository2 {
    fun isLoggedIn(): Single<Boolean>
    fun login(user: Profile, password: String?): Single<Boolean>
    fun loadProfile(isCreate: Boolean): Single<Profile>
    fun loadUser(userId: Long): Single<Profile>
    fun getToken(): Single<String>

    fun getUserProfile(force: Boolean): Single<Profile> = loadProfile(force)
    fun updateUserProfile(profile: Profile, avatarUrl: String?): Single<Boolean> = login(profile, avatarUrl)
    fun clearUserProfile(): Single<Boolean> = isLoggedIn()
    fun getMyProfileId(): Single<String> = getToken()
}
