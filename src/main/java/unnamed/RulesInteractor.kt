package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Loads the text of the user rules page (the auth API's rules call). The request runs on
 * jobScheduler, the text arrives on uiScheduler.
 */
class RulesInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val authApi: AuthApi
) {
    fun execute(): Single<String> =
        authApi.loadConfig()
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
}

typealias GetRulesInteractor = RulesInteractor
