/*
 * Reads menu data through MenuRepository. menuState passes the repository's observable through
 * unchanged. loadMenu passes force to getMenu, subscribes on jobScheduler and delivers the result
 * on uiScheduler.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class MenuUseCase(private val jobScheduler: Scheduler,
                  private val uiScheduler: Scheduler,
                  private val menuRepository: MenuRepository) {

    val menuState: Observable<LinkBlock>
        get() = menuRepository.observeMenuState()

    fun loadMenu(force: Boolean): Single<MenuData> {
        return menuRepository.getMenu(force)
                .subscribeOn(jobScheduler)
                .observeOn(uiScheduler)
    }
}
