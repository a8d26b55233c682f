package unnamed

/** Turns a loaded article into the items its details list shows (DetailsFactory). */
interface DetailsBuilder {
    fun build(
        newsDetailsContainer: DetailsContainer,
        order: ListOrder,
        adsHandler: ListCallback<Any>,
        preferencesFacade: PreferencesFacade,
    ): PreparedNewsDetails
}

/** The order of a live blog's posts: as sent, or reversed. */
enum class ListOrder {
    DEFAULT, REVERSED
}

/** An article with the items its details list shows and every image among them, in order. */
class PreparedNewsDetails(val details: NewsDetails2, val items: List<Any>, val images: List<DetailsPhotoItem>)
