/*
 * Declares the auth backend contract: loading a token config, logging in, registering by
 * parameters or by phone with a code, restoring a password by phone and code, and fetching details
 * either by OAuth value and id or by code and provider ids.
 */
package unnamed

import ru.fenroria.news.lib.authorization.data.response.AuthResponse
import ru.fenroria.news.lib.authorization.data.response.DetailResponse
import ru.fenroria.news.lib.authorization.data.response.RegisterResponse
import ru.fenroria.news.lib.authorization.data.response.RestoreResponse
import io.reactivex.Single

/**
 * Auth backend operations, each delivered asynchronously as a Single.
 */
internal interface AuthProvider {

    fun loadConfig(): Single<AuthToken>

    fun authorize(params: AuthParams): Single<AuthResponse>

    fun register(params: RegisterParams, code: String): Single<RegisterResponse>

    fun registerByPhone(phone: String, code: String, password: String): Single<RegisterResponse>

    fun restorePassword(phone: String, code: String): Single<RestoreResponse>

    /**
     * The result may succeed with null, so callers must check it.
     */
    fun fetchDetail(oAuth: String, id: String): Single<DetailResponse?>

    fun fetchDetailByCode(
        oAuth: String,
        code: String,
        providerId: String,
        currentProvider: String
    ): Single<DetailResponse?>

    val sessionToken: Single<String>
}
