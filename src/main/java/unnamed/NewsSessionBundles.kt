package unnamed

/**
 * What one news screen hands the next for this session only, in memory: the photos the gallery
 * opens (saved by the article, read by the gallery) and the videos of the day the video screen
 * plays (saved by the digest, read by the video screen). The session storage (SessionStorage)
 * holds the photo-of-the-day bundle; these two have no place there.
 */
object NewsSessionBundles {
    @Volatile
    var gallery: GalleryBundle? = null

    @Volatile
    var videoOfTheDay: StoriesBundle? = null
}
