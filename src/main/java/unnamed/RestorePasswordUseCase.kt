package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Asks the server to restore the password of a login; true when it sent a code or a link.
 * Repository work runs on jobScheduler, the result arrives on uiScheduler.
 */
class RestorePasswordUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository
) {
    fun execute(username: String): Single<Boolean> =
        authRepository.restorePassword(username)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}

typealias RestorePasswordInteractor = RestorePasswordUseCase
