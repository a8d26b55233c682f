/*
 * Loads auto data for the user id read when loadAutoNews is called, not when it is subscribed to,
 * running on the job scheduler and delivering on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Single

class AutoNewsLoader(
	private val jobScheduler: Scheduler,
	private val uiScheduler: Scheduler,
	private val newsRepository: NewsRepository2,
	private val preferencesFacade: SettingsStore2
) {

	fun loadAutoNews(): Single<AutoData> =
		newsRepository.getAuto(preferencesFacade.getUserId())
			.subscribeOn(jobScheduler)
			.observeOn(uiScheduler)
}
