package unnamed

class PhotoOfTheDayRepository(
    private val sessionStorage: SessionStorage
) {

    /**
     * The bundle is read when this is called, not when the Single2 is subscribed.
     */
    fun getPhotoOfTheDay(): Single2<RubricContainer> =
        Single2.just(sessionStorage.getPhotoOfTheDayBundle())

}
