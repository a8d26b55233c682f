package unnamed

import io.reactivex.Scheduler

/**
 * Use cases that AuthModule provides and no screen calls yet: they hold what the module hands them.
 */
class SessionUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository
)

class LoadUserUseCase(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository
)

class NetworkHelper
