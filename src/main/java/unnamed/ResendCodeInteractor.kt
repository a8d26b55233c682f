/*
 * Runs the repository's resend-code request on the job scheduler and delivers its single Boolean
 * result on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class ResendCodeInteractor(private val jobScheduler: Scheduler, private val uiScheduler: Scheduler, private val authRepository: AuthRepository) {
    fun resendCode(number: String): Single<Boolean> {
        return authRepository.resendCode(number)
                .subscribeOn(jobScheduler)
                .observeOn(uiScheduler)
    }
}
