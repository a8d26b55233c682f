/*
 * Mutable data holder for a news or opinion entry, with header, photo, publish and update times,
 * counters, URL and author fields. Every field but id defaults to null, and id defaults to 0.
 */
package unnamed

data class NewsOpinion(
    private var id: Long = 0L,
    private var commentsCount: Int? = null,
    private var header: String? = null,
    private var isCommentsAllowed: Boolean? = null,
    private var mainPhoto: String? = null,
    private var publishAt: String? = null,
    private var updatedAt: String? = null,
    private var viewsCount: Int? = null,
    private var viewType: String? = null,
    private var subheader: String? = null,
    private var url: String? = null,
    private var authorAvatar: String? = null,
    private var authorName: String? = null

) : Item2
