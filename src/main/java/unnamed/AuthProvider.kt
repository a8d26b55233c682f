package unnamed

import ru.fenroria.news.lib.authorization.data.response.AuthResponse
import ru.fenroria.news.lib.authorization.data.response.DetailResponse
import ru.fenroria.news.lib.authorization.data.response.RegisterResponse
import ru.fenroria.news.lib.authorization.data.response.RestoreResponse

/**
 * Auth backend operations, each delivered asynchronously as a Single2.
 */
internal interface AuthProvider {

    fun loadConfig(): Single2<AuthToken>

    fun authorize(params: AuthParams): Single2<AuthResponse>

    fun register(params: RegisterParams, code: String): Single2<RegisterResponse>

    fun registerByPhone(phone: String, code: String, password: String): Single2<RegisterResponse>

    fun restorePassword(phone: String, code: String): Single2<RestoreResponse>

    /**
     * The detail may be null, so callers must handle a missing response.
     */
    fun fetchDetail(oAuth: String, id: String): Single2<DetailResponse?>

    fun fetchDetailByCode(
        oAuth: String,
        code: String,
        providerId: String,
        currentProvider: String
    ): Single2<DetailResponse?>

    /**
     * The session token is delivered asynchronously, not as a plain value.
     */
    val sessionToken: Single2<String>
}
