package unnamed

import io.reactivex.Single

/**
 * Sign-in, registration and password restore against the auth API, and the tokens the other
 * requests carry. title, description, author and images are the token facade's names
 * (ArticleContent) for the access token, the device id, the session token and the stored
 * credentials.
 */
interface AuthRepository {
    fun getAuthToken(): Single<String>
    fun getUserProfile(): Single<Credentials>
    fun getUserIdIfOnline(): Single<String>
    fun login(authParams: AuthParams): Single<String>
    fun clearAuth(): Single<Boolean>
    fun register(registerParams: RegisterParams): Single<Boolean>
    fun confirmRestore(username: String, code: String): Single<Boolean>
    fun isLoggedIn(): Boolean
    fun restorePassword(username: String): Single<Boolean>
    fun changePassword(number: String, code: String, password: String): Single<Boolean>
    fun requestRestoreCheck(username: String): Single<Boolean>
    fun getDeviceId(): Single<String>
    fun getOnlineToken(): Single<String>

    /** Confirms a registration's phone with the code sent to it. */
    fun confirmRegistration(number: String, code: String): Single<Boolean> = confirmRestore(number, code)

    /** Sends the confirmation code again. */
    fun resendCode(number: String): Single<Boolean> = requestRestoreCheck(number)

    val isAuthorized: Boolean
        get() = isLoggedIn()

    val title: Single<String>
        get() = getAuthToken()

    val description: Single<String>
        get() = getDeviceId()

    val author: Single<String>
        get() = getUserIdIfOnline()

    val images: Single<UserProfile>
        get() = getUserProfile()
}
