package unnamed

import io.reactivex.Single

/**
 * The AuthFacade of the auth module: signed in while an access token is stored; logging out goes
 * through LogOutInteractor.
 */
class AuthPresenter(
    private val authRepository: AuthRepository,
    private val logOutInteractor: LogOutInteractor
) : AuthFacade {

    override fun isAuthorized(): Boolean = authRepository.isLoggedIn()

    override fun logOut(): Single<Boolean> = logOutInteractor.execute()
}
