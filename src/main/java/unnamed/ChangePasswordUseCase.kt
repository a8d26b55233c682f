/*
 * Runs the repository's password change with subscription on jobScheduler and delivers its Boolean
 * result on uiScheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class ChangePasswordUseCase(private val jobScheduler: Scheduler, private val uiScheduler: Scheduler, private val authRepository: AuthRepository) {

    fun changePassword(number: String, code: String, password: String): Single<Boolean> {
        return authRepository
            .changePassword(number, code, password)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

    }
}
