package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Registers a login (phone or e-mail) with a password; true when the server created the account.
 * Repository work runs on jobScheduler, the result arrives on uiScheduler.
 */
class RegisterUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository
) {
    fun execute(params: RegisterParams): Single<Boolean> =
        authRepository.register(params)
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}

typealias SignUpUseCase = RegisterUseCase
