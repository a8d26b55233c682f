/*
 * Wraps the repository's city deletion so that it subscribes on the job scheduler and delivers its
 * result on the UI scheduler.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.Observable

class DeleteCityUseCase(private val jobScheduler: Scheduler, private val uiScheduler: Scheduler, private val weatherRepository: WeatherRepository) {

    fun deleteCity(city: City): Observable<Boolean> {
        return weatherRepository.deleteCity(city)
                .subscribeOn(jobScheduler)
                .observeOn(uiScheduler)
    }

}
