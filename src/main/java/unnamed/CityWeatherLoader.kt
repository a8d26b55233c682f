/*
 * Marks every given City with true in its sixth constructor slot and saves them as one batch
 * through WeatherRepository. The work runs on jobScheduler and the result arrives on uiScheduler;
 * any failure arrives as false instead of an error.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler

class CityWeatherLoader(
        private val jobScheduler: Scheduler,
        private val uiScheduler: Scheduler,
        private val weatherRepository: WeatherRepository) {


    /**
     * toList gathers all cities into one list, so saveCities runs once per call, with an empty
     * list when cities is empty.
     */
    fun refreshWeather(cities: Collection<City>): Observable<Boolean> = Observable.fromIterable(cities)
            .map { City(it.id, it.region, it.title, it.alias, it.order, true, it.timeLog) }
            .toList()
            .toObservable()
            .flatMap { weatherRepository.saveCities(it) }
            .onErrorResumeNext(Observable.just(false))
            .subscribeOn(jobScheduler)
            .observeOn(uiScheduler)

}
