package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Loads the text of the user rules page while online (AuthRepository.getUserIdIfOnline, which asks
 * the auth provider for the rules page). Repository work runs on jobScheduler, the text arrives on
 * uiScheduler.
 */
class RulesInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authRepository: AuthRepository
) {
    fun execute(): Single<String> =
        authRepository.getUserIdIfOnline()
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}

typealias GetRulesInteractor = RulesInteractor
