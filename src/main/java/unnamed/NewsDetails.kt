/*
 * Holds one article's data, with empty defaults for every field but id. displayUrl, isStarted,
 * hasCustomUrl and isLongread are recomputed from the stored fields on each read. createDefault
 * builds the id -1 placeholder that isNew and isRemoved detect. isFavorite, lastVisitedTimeStamp
 * and appearance are var, so they can change in place.
 */
package unnamed

/**
 * The generated equals and copy cover every constructor property, the var ones included, so two
 * copies differing only in isFavorite are not equal.
 */
data class NewsDetails(
    val id: Long,
    val authors: List<String> = emptyList(),
    val commentsCount: Long = 0,
    val commercialLabel: CommercialLabel? = null,
    val customUrl :String = "",
    val formats: List<CategoryItem> = emptyList(),
    val title: String = "",
    val headerKeywords: List<String> = emptyList(),
    val isCommentsAllowed:Boolean = false,
    val isCommercial: Boolean = false,
    val isCriminal: Boolean = false,
    val isValidated: Boolean = false,
    val links: List<Link> = emptyList(),
    val mainPhoto: DetailsPhotoItem? = null,
    val posts: List<Post> = emptyList(),
    val publishAt: String = "",
    val rubrics: List<CategoryItem> = emptyList(),
    val rugionCommentsUuid: String = "",
    val socialShare: List<String> = emptyList(),
    val subheader: String = "",
    val sourceAndAuthors: String = "",
    val tags: List<String> = emptyList(),
    val detailsList: List<Block> = emptyList(),
    val themes: List<CategoryItem> = emptyList(),
    val trend: SwipeDirection = SwipeDirection.NONE,
    val type: String = "",
    val testResults: List<Snapshot> = emptyList(),
    val totalTestCount: Int = 0,
    val updatesStatus: String = "",
    val url: String = "",
    val urlComments: String = "",
    val viewsCount: Long = 0,
    val updateTimeStamp: Long = 0,
    var isFavorite: Boolean = false,
    var lastVisitedTimeStamp: Long = 0,
    var appearance: Appearance = Appearance.UNSPECIFIED,
    val votes: List<NamedItem> = emptyList(),
    val userVote: String = "",
    val metaThemeName: String = "",
    val cardList: List<CardItem> = emptyList(),
    val isBaa: Boolean = false,
    val isContraindications:Boolean = false,
    val leadList: List<Block> = emptyList(),
){
    // A non-empty customUrl wins: customUrl "" with url "a" gives "a".
    val displayUrl: String
        get() = if(customUrl.isNotEmpty()) customUrl else url
    // Exact, case-sensitive match, so "Started" gives false.
    val isStarted: Boolean
        get() = updatesStatus == "started"

    val hasCustomUrl: Boolean
        get() = customUrl.isNotEmpty()

    // id -1 marks the placeholder built by createDefault()
    val isNew: Boolean
        get() = id==-1L

    // The store found no such article and handed the createDefault() placeholder instead.
    val isRemoved: Boolean
        get() = isNew

    // contains matches substrings, so type "longread_video" with a non-empty url counts. Any
    // non-empty customUrl makes this true whatever the type.
    val isLongread: Boolean
        get() = (type.contains("longread") && url.isNotEmpty()) || customUrl.isNotEmpty()

    companion object{
        // All other fields keep their defaults, so the placeholder's isLongread is false.
        fun createDefault(): NewsDetails {
            return NewsDetails(
                id = -1L, title = "",


                )
        }


    }



}
