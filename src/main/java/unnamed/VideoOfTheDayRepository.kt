package unnamed

class VideoOfTheDayRepository(private val sessionStorage: SessionStorage) {

    /**
     * Storage is read when videoOfTheDay() is called, not on subscription.
     */
    fun videoOfTheDay(): Single2<Stories> = Single2.just(sessionStorage.getVideoOfTheDayBundle())
}
