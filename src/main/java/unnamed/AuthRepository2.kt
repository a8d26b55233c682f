package unnamed

/**
 * Each call returns a Single2. login takes the profile and password separately.
 */
interface AuthRepository2 {
    fun isLoggedIn(): Single2<Boolean>
    fun login(user: UserProfile2, password: String): Single2<Boolean>
    fun loadProfile(isCreate: Boolean): Single2<UserProfile2>
    fun loadUser(userId: Long): Single2<UserProfile2>
    fun getToken(): Single2<String>
}
