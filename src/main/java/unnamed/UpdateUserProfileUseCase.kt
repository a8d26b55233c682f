package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Saves the edited profile of the signed-in user, with a newly picked avatar file when there is
 * one; the work runs on jobScheduler and the result (whether a profile came back) on uiScheduler.
 */
class UpdateUserProfileUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val userRepository: UserRepository,
    private val preferencesFacade: PreferencesFacade
) {
    fun update(profile: Profile, avatarPath: String?): Single<Boolean> =
        userRepository.updateUserProfile(profile, preferencesFacade.getRegionIdValue(), avatarPath)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}

typealias UpdateUserProfileInteractor = UpdateUserProfileUseCase
