package unnamed

/**
 * The session's stories and "of the day" bundles, kept in memory for as long as the app runs. The
 * photo and the video of the day screens read the same bundle that the digest saved last.
 */
class SessionStorageImpl : SessionStorage {

    override var cachedStories: PollResults = PollResults(0, emptyList())
        private set

    private var theDayBundle = RubricContainer(emptyList(), 0)

    override fun saveStories(storiesBundle: PollResults): Boolean {
        cachedStories = storiesBundle
        return true
    }

    override fun setTheDayBundle(bundle: RubricContainer): Boolean {
        theDayBundle = bundle
        return true
    }

    override fun getPhotoOfTheDayBundle(): RubricContainer = theDayBundle

    override fun getVideoOfTheDayBundle(): Stories = theDayBundle
}
