package unnamed

class TheDayBundleSaver(private val sessionStorage: SessionStorage) {

    fun saveTheDayBundle(parameter: RubricContainer):  Single2<Boolean>{
        // setTheDayBundle runs at call time, not on subscription; just only wraps its result.
        return Single2.just(sessionStorage.setTheDayBundle(parameter))
    }
}
