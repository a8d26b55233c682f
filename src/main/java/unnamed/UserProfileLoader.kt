/*
 * Loads user profiles from the repository, subscribing each Single on the job scheduler and
 * delivering on the UI scheduler; the authenticated calls first read user id and token from the
 * access facade.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class UserProfileLoader(private val jobScheduler: Scheduler,
                        private val uiScheduler: Scheduler,
                        private val tokenAccessFacade: ArticleContent,
                        private val userRepository: UserRepository,
                        private val preferencesFacade: PreferencesFacade) {

    fun getUserProfile(userId: Long): Single<Profile> {
        return userRepository.fetchUserProfile(userId.toString(), preferencesFacade.getRegionIdValue())
                .subscribeOn(jobScheduler)
                .observeOn(uiScheduler)
    }

    fun loadUser(force: Boolean): Single<Profile> {
        // flatMap starts the profile request only after the access data arrives, and force is
        // passed through unchanged.
        return tokenAccessFacade.accessData().flatMap {
            userRepository.getUserProfile(it.userId,
                    it.token,
                    preferencesFacade.getRegionIdValue(),
                    force)
        }
                .subscribeOn(jobScheduler)
                .observeOn(uiScheduler)
    }

    /**
     * Emits the userId field of the access data, not the token.
     */
    val accessToken: Single<String>
        get() = tokenAccessFacade.accessData()
                .map { it.userId }
                .subscribeOn(jobScheduler)
                .observeOn(uiScheduler)
}
