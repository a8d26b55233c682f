package unnamed

import io.reactivex.Observable
import io.reactivex.Scheduler

class WeatherSaveInteractor(
    private val jobScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val weatherRepository: WeatherRepository) {

    /**
     * Stores the city as the chosen one (the repository's hasCity does that).
     */
    fun saveCity(city: City): Observable<Boolean> = weatherRepository.hasCity(city).subscribeOn(jobScheduler).observeOn(uiScheduler)

}
