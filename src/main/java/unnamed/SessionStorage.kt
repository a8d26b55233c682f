package unnamed

/**
 * What the app keeps for the running session only: the stories bundle and the digest's "of the
 * day" bundle, from which the photo and the video of the day screens read.
 */
interface SessionStorage {
    val cachedStories: PollResults

    fun saveStories(storiesBundle: PollResults): Boolean

    fun setTheDayBundle(bundle: RubricContainer): Boolean

    fun getPhotoOfTheDayBundle(): RubricContainer

    fun getVideoOfTheDayBundle(): Stories
}

/** The digest's "of the day" bundle as the video of the day reads it. */
typealias Stories = RubricContainer
