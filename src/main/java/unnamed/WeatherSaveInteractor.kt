package unnamed

class WeatherSaveInteractor(
    private val jobScheduler: xe0,
    private val uiScheduler: xe0,
    private val weatherRepository: WeatherRepository) {

    /**
     * Despite its name, this returns the repository's isBlocked result for the city.
     */
    fun saveCity(city: City): re0<Boolean> = weatherRepository.isBlocked(city).b0(jobScheduler).P(uiScheduler)

}
