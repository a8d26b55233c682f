/*
 * Implements AuthRepository2 by forwarding each call to one of three profile interactors and
 * returning their Singles unchanged, without adding any logic.
 */
package unnamed

import io.reactivex.Single

class UserProfileRepository(private val getProfileInteractor: UserProfileLoader,
                            private val updateProfileInteractor: UpdateUserProfileInteractor,
                            private val clearProfileInteractor: ClearUserUseCase) : AuthRepository2 {

    override fun isLoggedIn(): Single<Boolean> {
        return clearProfileInteractor.clearUser()
    }

    override fun login(userProfile: Profile, string: String?): Single<Boolean> {
        return updateProfileInteractor.update(userProfile, string)
    }

    /**
     * successRequired is passed straight to loadUser, and its effect depends on that interactor.
     */
    override fun loadProfile(successRequired: Boolean): Single<Profile> {
        return getProfileInteractor.loadUser(successRequired)
    }

    override fun loadUser(flags: Long): Single<Profile> {
        return getProfileInteractor.getUserProfile(flags)
    }

    /**
     * Returns the accessToken property of the loader directly.
     */
    override fun getToken(): Single<String> {
        return getProfileInteractor.accessToken
    }
}
