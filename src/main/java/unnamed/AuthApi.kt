package unnamed

import io.reactivex.Single
import ru.fenroria.news.lib.authorization.data.response.AuthResponse
import ru.fenroria.news.lib.authorization.data.response.DetailResponse
import ru.fenroria.news.lib.authorization.data.response.RegisterResponse
import ru.fenroria.news.lib.authorization.data.response.RestoreResponse

/**
 * The auth API calls: a session token, the rules page, login, registration and its confirmation,
 * code resend, password restore and change. The session token goes with each write call.
 */
interface AuthApi {
    fun getSessionToken(): Single<AuthToken>
    fun loadConfig(): Single<String>
    fun authorize(authParams: AuthParams): Single<AuthResponse>
    fun register(registerParams: RegisterParams, sessionToken: String): Single<RegisterResponse>
    fun fetchDetail(username: String, sessionToken: String): Single<DetailResponse>
    fun restorePassword(username: String, sessionToken: String): Single<RestoreResponse>
    fun registerByPhone(username: String, code: String, sessionToken: String): Single<RegisterResponse>
    fun fetchDetailByCode(number: String, code: String, password: String, token: String): Single<DetailResponse>
}
