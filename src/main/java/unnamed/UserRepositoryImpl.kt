/*
 * Implements UserRepository over a remote UserDataSource and local UserProfileStorage. Remote
 * calls first check NetworkManager. Profile reads use storage unless forced while online, and
 * fetched profiles take the account's hasProfile flag before being saved.
 */
package unnamed

import ru.fenroria.news.lib.authorization.data.storage.UserProfileStorage
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import io.reactivex.Single

class UserRepositoryImpl(
    private val userProvider: UserDataSource,
    private val userStorage: UserProfileStorage,
    private val networkManager: NetworkManager
) : UserRepository {

    /**
     * fromCallable defers clearing until subscription and emits whatever clear() returns.
     */
    override fun clearUserProfile(): Single<Boolean> = Single.fromCallable { userStorage.clear() }

    override fun updateUserProfile(userProfile: Profile, type: Int, token: String?): Single<Boolean> {
        // Network availability is checked when the method is called, not on subscription. When
        // offline, the Single fails with a NoInternetConnectionException.
        return if (networkManager.isNetworkAvailable()) {
            userProvider.updateUserProfile(userProfile, type, token)
                .doOnSuccess { userStorage.saveUserProfile(it) }
                .map { isNotEmpty(it) }
        } else
            Single.error(NoInternetConnectionException())
    }

    override fun fetchUserProfile(userId: String, type: Int): Single<Profile> {
        return if (networkManager.isNetworkAvailable()) {
            userProvider.getUserProfile(userId, "", type)
        } else
            Single.error(NoInternetConnectionException())
    }

    override fun getUserProfile(uid: String, token: String, type: Int, isForceUpdate: Boolean): Single<Profile> {
        return if (!isForceUpdate || !networkManager.isNetworkAvailable()) {
            loadProfile(uid, token, type)
        } else {
            fetchAndMergeProfile(uid, token, type)
        }
    }

    private fun loadProfile(uid: String, token: String, type: Int): Single<Profile> {
        return Single.fromCallable { userStorage.getUserProfile() }
            .flatMap {
                // A stored guest profile triggers a fetch when online. When offline, the guest
                // profile is returned as is.
                return@flatMap if (it.isGuest && networkManager.isNetworkAvailable()) {
                    fetchAndMergeProfile(uid, token, type)
                } else {
                    Single.just(it)
                }
            }
    }

    private fun fetchAndMergeProfile(
        uid: String, token: String, type: Int
    ): Single<Profile> {
        // zipWith needs both the profile request and the account request to succeed. If either
        // fails, the Single fails and nothing is saved.
        return userProvider.getUserProfile(uid, token, type)
            .zipWith(userProvider.getUserAccount(token, type)) { userProfile: Profile, account: Account ->
                userProfile.copy(hasProfile = account.hasProfile)
            }.doOnSuccess { userStorage.saveUserProfile(it) }
    }

    private fun isNotEmpty(userProfile: Profile) = !userProfile.isGuest
}
