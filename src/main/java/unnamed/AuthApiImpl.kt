/*
 * Carries out the authorization calls by one pattern: each method builds a request object, passes
 * it through requestFacade.loadWithRegister to get request params, then calls the matching
 * authApiService endpoint with params.toString() plus params.accept or params.header and, for
 * posted requests, params.body. authorize maps failures with mapAuthError; registration, detail,
 * restore, phone and code calls use mapRegisterError. Session and config answers are converted
 * with toSessionToken and parse instead.
 */
package unnamed

import ru.fenroria.news.lib.authorization.data.response.AuthResponse
import ru.fenroria.news.lib.authorization.data.response.DetailResponse
import ru.fenroria.news.lib.authorization.data.response.RegisterResponse
import ru.fenroria.news.lib.authorization.data.response.RestoreResponse
import ru.fenroria.news.lib.authorization.data.response.parse
import ru.fenroria.news.lib.authorization.data.response.toSessionToken
import io.reactivex.Single

internal class AuthApiImpl(
        private val authApiService: ProfileApiService,
        private val requestFacade: ConfigApi
) : AuthApi {

    /**
     * Session and rules requests send no body; session uses params.accept while rules uses
     * params.header. A session answer without a key fails the Single.
     */
    override fun getSessionToken(): Single<SessionToken> {
        return requestFacade.loadWithRegister(SessionRequest())
                .flatMap { params -> authApiService.fetchSession(params.toString(), params.accept) }
                .map { response -> response.toSessionToken()!! }
    }

    /**
     * The rules answer becomes the returned string through parse(), with no null check here,
     * unlike the session token.
     */
    override fun loadConfig(): Single<String> {
        return requestFacade.loadWithRegister(RulesRequest())
                .flatMap { params -> authApiService.fetchRules(params.toString(), params.header) }
                .map { rulesResponse -> rulesResponse.parse() }
    }

    /**
     * Only authorize sends params.accept together with a body, and it maps errors through
     * mapAuthError rather than mapRegisterError.
     */
    override fun authorize(authParams: AuthParams): Single<AuthResponse> {
        val post = PostAuthRequest(
                Credentials(authParams.username, authParams.password)
        )
        return requestFacade.loadWithRegister(post)
                .flatMap { params -> authApiService.authorize(params.toString(), params.accept, params.body) }
                .mapAuthError()
    }

    /**
     * The session token travels inside the credentials, so a token must be obtained before
     * registering, for example from getSessionToken.
     */
    override fun register(registerParams: RegisterParams, sessionToken: String): Single<RegisterResponse> {
        val register = RegisterRequest(
                Credentials2(registerParams.username, registerParams.password, sessionToken)
        )
        return requestFacade.loadWithRegister(register)
                .flatMap { params -> authApiService.registerUser(params.toString(), params.header, params.body) }
                .mapRegisterError()
    }

    /**
     * Builds a ResendCodeRequest from username and token; the answer comes back as a
     * DetailResponse.
     */
    override fun fetchDetail(username: String, sessionToken: String): Single<DetailResponse> {
        return requestFacade.loadWithRegister(ResendCodeRequest(username, sessionToken))
                .flatMap { params -> authApiService.fetchDetail(params.toString(), params.header, params.body) }
                .mapRegisterError()
    }

    override fun restorePassword(username: String, sessionToken: String): Single<RestoreResponse> {
        return requestFacade.loadWithRegister(PasswordRestoreRequest(username, sessionToken))
                .flatMap { params -> authApiService.restorePassword(params.toString(), params.header, params.body) }
                .mapRegisterError()
    }

    /**
     * Confirms an account with a received code; username, code and token are sent together as
     * AuthCredentials.
     */
    override fun registerByPhone(username: String, code: String, sessionToken: String): Single<RegisterResponse> {
        return requestFacade.loadWithRegister(AuthConfirmRequest(
                AuthCredentials(username, code, sessionToken)
        )).flatMap { params -> authApiService.registerAccount(params.toString(), params.header, params.body) }
                .mapRegisterError()
    }

    /**
     * Posts a change-password request carrying number, code, new password and token, returning a
     * DetailResponse.
     */
    override fun fetchDetailByCode(number: String, code: String, password: String, token: String): Single<DetailResponse> {
        return requestFacade.loadWithRegister(PostChangePasswordRequest(number, code, password, token))
                .flatMap { params -> authApiService.fetchDetailItem(params.toString(), params.header, params.body) }
                .mapRegisterError()
    }
}

/**
 * Lets AuthApiImpl also be named as AuthProviderImpl.
 */
internal typealias AuthProviderImpl = AuthApiImpl
