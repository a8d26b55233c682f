/*
 * Logs in through AuthRepository and saves a non-empty returned user id as the token in
 * Preferences.
 */
package unnamed

import ru.fenroria.news.lib.core.Preferences
import io.reactivex.Scheduler
import io.reactivex.Single

class LoginUseCase(
        private val jobScheduler: Scheduler,
        private val uiScheduler: Scheduler,
        private val authRepository: AuthRepository,
        private val pushManager: Preferences
) {

    /**
     * doOnSuccess runs before map, so the token is saved before subscribers get true; an empty id
     * gives false, and repository errors arrive as onError. Work runs on jobScheduler and results
     * arrive on uiScheduler.
     */
    fun login(authParams: AuthParams): Single<Boolean> =
            authRepository.login(authParams)
                    .doOnSuccess { registerPushUser(it) }
                    .map { isValidUserId(it) }
                    .subscribeOn(jobScheduler)
                    .observeOn(uiScheduler)

    private fun registerPushUser(userId: String) {
        if (isValidUserId(userId)) {
            pushManager.setToken(userId)
        }
    }

    private fun isValidUserId(userId: String) = userId.isNotEmpty()
}
