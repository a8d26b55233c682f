package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.fenroria.news.lib.core.Preferences

/**
 * Signs the user out: clears the stored credentials and, once cleared, the push user id that
 * login set.
 */
class LogOutInteractor(
        private val jobScheduler: Scheduler,
        private val uiScheduler: Scheduler,
        private val authRepository: AuthRepository,
        private val pushManager: Preferences
) {

    fun execute(): Single<Boolean> =
            authRepository.clearAuth()
                    .doOnSuccess { cleared -> if (cleared) pushManager.setToken("") }
                    .subscribeOn(jobScheduler)
                    .observeOn(uiScheduler)
}
