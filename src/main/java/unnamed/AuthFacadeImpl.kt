/*
 * Exposes the authorization check and logout by forwarding to the repository's flag and to the
 * log-out interactor's Single.
 */
package unnamed

import io.reactivex.Single

class AuthFacadeImpl(
    private val authRepository: AuthRepository,
    private val logOutInteractor: LogOutInteractor,
) : AuthFacade {

    override fun isAuthorized(): Boolean =
        authRepository.isAuthorized

    override fun logOut(): Single<Boolean> {
        return logOutInteractor.execute()
    }
}
