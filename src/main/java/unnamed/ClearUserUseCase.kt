/*
 * Wraps the repository's profile clearing so its work subscribes on the job scheduler and its
 * Boolean result arrives on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class ClearUserUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val userRepository: UserRepository
) {
    fun clearUser(): Single<Boolean> {
        return userRepository.clearUserProfile()
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }
}
