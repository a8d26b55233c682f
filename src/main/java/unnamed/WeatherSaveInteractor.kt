package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler

class WeatherSaveInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val weatherRepository: WeatherRepository) {

    /**
     * Despite its name, this returns the repository's isBlocked result for the city.
     */
    fun saveCity(city: City): Observable<Boolean> = weatherRepository.isBlocked(city).subscribeOn(jobScheduler).observeOn(uiScheduler)

}
