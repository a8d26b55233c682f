package unnamed

/** The videos of the day handed from the digest to the video screen, and the one to start with. */
class StoriesBundle(val videos: List<ArticleData>?, val position: Int)
