/*
 * Sends a phone number and confirmation code to the repository, running on jobScheduler and
 * emitting the Boolean result on uiScheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class ConfirmNumberUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository
) {
    fun confirmCode(number: String, code: String): Single<Boolean> =
        authRepository
            .confirmRegistration(number, code)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}
