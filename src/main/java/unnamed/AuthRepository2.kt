package unnamed

import io.reactivex.Single

/**
 * Each call returns a Single. login takes the profile and password separately.
 */
interface AuthRepository2 {
    fun isLoggedIn(): Single<Boolean>
    fun login(user: UserProfile2, password: String): Single<Boolean>
    fun loadProfile(isCreate: Boolean): Single<UserProfile2>
    fun loadUser(userId: Long): Single<UserProfile2>
    fun getToken(): Single<String>
}
