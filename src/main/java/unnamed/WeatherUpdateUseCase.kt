/*
 * Runs the repository's store-or-update of cities on jobScheduler and delivers results on
 * uiScheduler. Any error is replaced by a single false instead of an error signal, so subscribers
 * never see a failure.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler

class WeatherUpdateUseCase(private val jobScheduler: Scheduler,
                             private val uiScheduler: Scheduler,
                             private val weatherRepository: WeatherRepository) {

    fun updateCities(cities: Collection<City>): Observable<Boolean> {
        return weatherRepository.storeCitiesOrUpdate(cities)
                .onErrorResumeNext(Observable.just(false))
                .subscribeOn(jobScheduler)
                .observeOn(uiScheduler)
    }

}
