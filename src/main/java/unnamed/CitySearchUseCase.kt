/*
 * Searches cities through the weather repository and wraps the outcome in a LoadResult. An empty
 * list or any upstream error becomes a failure result instead of an error signal. Work runs on the
 * job scheduler and results arrive on the UI scheduler.
 */
package unnamed

import ru.fenroria.news.lib.core.entity.LoadResult
import ru.fenroria.news.lib.core.exception.DataNotFoundException
import io.reactivex.Observable
import io.reactivex.Scheduler

class CitySearchUseCase(private val jobScheduler: Scheduler, private val uiScheduler: Scheduler,
                        private val weatherRepository: WeatherRepository) {

    fun searchCities(query: String): Observable<LoadResult<City>> {
        return weatherRepository.searchCities(query).map { citiesData: CityList ->
            if (citiesData.cities.isEmpty()) {
                throw DataNotFoundException("")
            }
            LoadResult.success(citiesData.cities, null)
        }
            .onErrorReturn { e: Throwable ->
                LoadResult.failure(e)
            }.subscribeOn(jobScheduler)
            .observeOn(uiScheduler)
    }
}
