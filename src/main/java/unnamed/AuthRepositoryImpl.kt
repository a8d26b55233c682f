/*
 * Implements AuthRepository over three collaborators: AuthStorage, NetworkManager and AuthApi.
 * AuthStorage holds the session token, access token, profile id and device id, NetworkManager
 * supplies a connectivity flag, and AuthApi makes the remote calls. Most operations run one chain:
 * check connectivity, get a session token, call the API with it, then reduce the response to a
 * Boolean or String. The stored session token is shared state: getAuthToken reuses it while it is
 * non-empty and unexpired, but getOnlineToken always fetches a new one and overwrites it. Login
 * writes the access token and profile id, which isLoggedIn, getUserProfile and clearAuth then read
 * or reset.
 */
package unnamed

import ru.fenroria.news.lib.authorization.data.response.AuthResponse
import ru.fenroria.news.lib.authorization.data.response.DetailResponse
import ru.fenroria.news.lib.authorization.data.response.RegisterResponse
import ru.fenroria.news.lib.authorization.data.response.RestoreResponse
import ru.fenroria.news.lib.authorization.data.storage.AuthStorage
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import io.reactivex.Single

class AuthRepositoryImpl(private val networkManager: NetworkManager, private val authStorage: AuthStorage, private val authProvider: AuthApi) : AuthRepository {

    /**
     * Storage is read on subscription, not on the call, so each subscription sees the session as
     * it is at that moment.
     */
    override fun getAuthToken(): Single<String> {
        return Single
            .fromCallable { readStoredToken() }
            .flatMap { resolveToken(it) }
            .map { getTokenValue(it) }
    }

    override fun getUserProfile(): Single<Credentials> {
        return Single
            .fromCallable { buildProfile() }
    }

    /**
     * Single.just evaluates networkManager.isOnline when the method is called, so connectivity is
     * fixed when the Single is built, not when it is subscribed; every method below that starts
     * this way behaves the same. This one emits the string of a freshly fetched session token and
     * does not store it.
     */
    override fun getUserIdIfOnline(): Single<String> {
        return Single
            .just(networkManager.isOnline)
            .flatMap { getDeviceIdIfOnline(it) }
    }

    override fun login(authParams: AuthParams): Single<String> {
        return Single
            .just(networkManager.isOnline)
            .flatMap { loginIfOnline(authParams, it) }
    }

    override fun clearAuth(): Single<Boolean> {
        return Single
            .fromCallable { clearCredentials() }
    }

    /**
     * Registration always uses a freshly fetched session token from getOnlineToken, which checks
     * connectivity a second time. It succeeds when the response carries a non-empty userId.
     */
    override fun register(registerParams: RegisterParams): Single<Boolean> {
        return Single
            .just(networkManager.isOnline)
            .flatMap { tokenIfOnline(it) }
            .flatMap { registerWithToken(registerParams, it) }
            .map { isRegisterSuccessful(it) }
    }

    /**
     * Uses the cached or refreshed token from getAuthToken. The result is true when the
     * registerByPhone response has a non-empty userId.
     */
    override fun confirmRestore(username: String, code: String): Single<Boolean> {
        return Single
            .just(networkManager.isOnline)
            .flatMap { getAuthTokenIfOnlineForRestore(it) }
            .flatMap { confirmRestoreCode(username, code, it) }
            .map { hasUserId(it) }
    }

    /**
     * False until login stores an access token, and again after clearAuth blanks it.
     */
    override fun isLoggedIn(): Boolean {
        return authStorage.getAccessToken().isNotEmpty()
    }

    override fun restorePassword(username: String): Single<Boolean> {
        return Single
            .just(networkManager.isOnline)
            .flatMap { getAuthTokenIfOnlineForLogin(it) }
            .flatMap { requestRestore(username, it) }
            .map { hasRestoreType(it) }
    }

    /**
     * Success means a DetailResponse status of exactly 200; any other status becomes false rather
     * than an error.
     */
    override fun changePassword(number: String, code: String, password: String): Single<Boolean> {
        return Single
            .just(networkManager.isOnline)
            .flatMap { getAuthTokenIfOnline(it) }
            .flatMap { changePasswordWithToken(number, code, password, it) }
            .map { isChangePasswordOk(it) }
    }

    /**
     * Uses the same status check as changePassword: a status of exactly 200 gives true.
     */
    override fun requestRestoreCheck(username: String): Single<Boolean> {
        return Single
            .just(networkManager.isOnline)
            .flatMap { accessTokenIfOnline(it) }
            .flatMap { sendUsernameWithToken(username, it) }
            .map { isStatusOk(it) }
    }

    /**
     * Read from storage when called, with no network involved.
     */
    override fun getDeviceId(): Single<String> {
        return Single
            .just(authStorage.getDeviceId())
    }

    override fun getOnlineToken(): Single<String> {
        return Single
            .just(networkManager.isOnline)
            .flatMap { fetchTokenIfOnline(it) }
            .map { getTokenString(it) }
    }

    private fun readStoredToken(): AuthToken {
        return authStorage.getSession()
    }

    private fun resolveToken(token: AuthToken): Single<AuthToken> {
        // Order matters: a usable stored token wins even offline. Only an empty or expired token
        // triggers a fetch, and its result is saved for later calls.
        return when {
            isTokenValid(token) -> Single.just(token)
            networkManager.isOnline -> authProvider.getSessionToken().doOnSuccess { saveFetchedToken(it) }
            else -> Single.error(NoInternetConnectionException("No internet at getting token"))
        }
    }

    private fun isTokenValid(token: AuthToken): Boolean {
        return token.token.isNotEmpty() && !token.isExpired
    }

    private fun saveFetchedToken(token: AuthToken) {
        authStorage.setSession(token)
    }

    private fun getTokenValue(token: AuthToken): String {
        return token.token
    }

    private fun buildProfile(): Credentials {
        return Credentials(authStorage.getAccessToken(), authStorage.getProfileId())
    }

    private fun getDeviceIdIfOnline(isOnline: Boolean): Single<String> {
        return if (isOnline) authProvider.getSessionToken().map { it.token } else Single.error(NoInternetConnectionException())
    }

    private fun loginIfOnline(authParams: AuthParams, isOnline: Boolean): Single<String> {
        return if (isOnline) authProvider
            .authorize(authParams)
            .map { saveAuthResponse(it) }
        else Single.error(NoInternetConnectionException(""))
    }

    private fun saveAuthResponse(response: AuthResponse): String {
        // Both fields must be non-null and non-empty. Otherwise nothing is stored and the Single
        // emits an empty string rather than failing. The analytics user id is set before storage
        // is written.
        return if (!response.accessToken.isNullOrEmpty() && !response.userId.isNullOrEmpty()) {
            AnalyticsTrackers.setUserId(response.userId!!)
            authStorage.setAccessToken(response.accessToken!!)
            authStorage.setProfileId(response.userId!!)
            response.userId!!
        } else ""
    }

    private fun clearCredentials(): Boolean{
         // Only the access token and profile id are blanked; the session token and device id stay
         // stored.
         authStorage.setAccessToken("")
         authStorage.setProfileId("")
        return true
    }

    private fun tokenIfOnline(isOnline: Boolean): Single<String> {
        return if (isOnline) getOnlineToken()
        else Single.error(NoInternetConnectionException())
    }

    /**
     * Unlike resolveToken, this path never checks the stored token and always replaces it on
     * success.
     */
    private fun fetchTokenIfOnline(isOnline: Boolean): Single<AuthToken> {
        return if (isOnline) {
            authProvider
                .getSessionToken()
                .doOnSuccess { storeToken(it) }
        } else {
            Single.error(NoInternetConnectionException("No internet at getting token"))
        }
    }

    private fun storeToken(token: AuthToken) {
        authStorage.setSession(token)
    }

    private fun getTokenString(token: AuthToken) : String {
        return token.token
    }

    private fun registerWithToken(registerParams: RegisterParams, token: String): Single<RegisterResponse> {
        return authProvider.register(registerParams, token)
    }

    private fun isRegisterSuccessful(response: RegisterResponse): Boolean {
        return if (response.userId.isNullOrEmpty()) {
            false
        } else {
            true
        }
    }

    private fun accessTokenIfOnline(isOnline: Boolean): Single<String> {
        return if (isOnline) getAuthToken()
        else Single.error(NoInternetConnectionException())
    }

    private fun sendUsernameWithToken(username: String, token: String): Single<DetailResponse> {
        return authProvider.fetchDetail(username, token)
    }

    private fun isStatusOk(response: DetailResponse): Boolean {
        return response.status == 200
    }

    private fun getAuthTokenIfOnline(isOnline: Boolean): Single<String> {
        return if (isOnline) getAuthToken()
        else Single.error(NoInternetConnectionException())
    }

    private fun getAuthTokenIfOnlineForLogin(isOnline: Boolean): Single<String> {
        return if (isOnline) getAuthToken()
        else Single.error(NoInternetConnectionException())
    }

    private fun changePasswordWithToken(number: String, code: String, password: String, token: String): Single<DetailResponse> {
        return authProvider.fetchDetailByCode(number, code, password, token)
    }

    private fun requestRestore(username: String, token: String): Single<RestoreResponse> {
        return authProvider.restorePassword(username, token)
    }

    private fun isChangePasswordOk(response: DetailResponse): Boolean {
        return response.status == 200
    }

    private fun hasRestoreType(response: RestoreResponse): Boolean {
        // True only when the response names a restore type; a null or empty value gives false.
        return !response.restoreType.isNullOrEmpty()
    }

    private fun getAuthTokenIfOnlineForRestore(isOnline: Boolean): Single<String> {
        return if (isOnline) getAuthToken()
        else Single.error(NoInternetConnectionException())
    }

    private fun confirmRestoreCode(username: String, code: String, token: String): Single<RegisterResponse> {
        return authProvider.registerByPhone(username, code, token)
    }

    private fun hasUserId(response: RegisterResponse): Boolean {
        return !response.userId.isNullOrEmpty()
    }

}
