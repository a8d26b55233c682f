package unnamed

import ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject
import java.util.EnumSet
import kotlin.math.roundToInt

/*
 * Mappers between the news database's stored objects and the objects the screens use.
 */

private fun List<CategoryStoredObject>?.toCategoryItems(): List<CategoryItem> =
    this?.map { CategoryItem(it.id, it.name ?: "", it.url ?: "") } ?: emptyList()

private fun String?.toSwipeDirection(): SwipeDirection = when (this) {
    "up" -> SwipeDirection.UP
    "down" -> SwipeDirection.DOWN
    else -> SwipeDirection.NONE
}

/**
 * A stored news item as the screens show it. With cache, the item comes from a list, and only
 * its list fields are mapped; without it, the article's blocks, posts, cards, lead and test results
 * too. A null item gives null.
 */
fun NewsDetailsStoredObject?.toNewsDetails(cache: Boolean): NewsDetails2? {
    val stored = this ?: return null
    return NewsDetails2(
        id = stored.id,
        authors = stored.authors?.filterNotNull() ?: emptyList(),
        commentsCount = stored.commentsCount,
        commercialLabel = stored.commercialLabel?.let { CommercialLabel(it.text ?: "", it.textColor, it.backgroundColor) },
        customUrl = stored.customUrl ?: "",
        formats = stored.formats.toCategoryItems(),
        title = stored.header ?: "",
        headerKeywords = stored.headerKeywords?.filterNotNull() ?: emptyList(),
        isCommentsAllowed = stored.isCommentsAllowed,
        isCommercial = stored.isCommercial,
        isCriminal = stored.isCriminal,
        isValidated = stored.isValidated,
        links = stored.linkedNews?.map { Link(it.url ?: "", it.title ?: "") } ?: emptyList(),
        mainPhoto = stored.mainPhoto?.toPhotoItem(),
        posts = if (cache) emptyList() else stored.posts?.map { it.toPost() } ?: emptyList(),
        publishAt = stored.publishAt ?: "",
        rubrics = stored.rubrics.toCategoryItems(),
        rugionCommentsUuid = stored.rugionCommentsUuid ?: "",
        socialShare = stored.socialShare?.filterNotNull() ?: emptyList(),
        subheader = stored.subheader ?: "",
        sourceAndAuthors = stored.sourceAndAuthors ?: "",
        tags = stored.tags?.filterNotNull() ?: emptyList(),
        detailsList = if (cache) emptyList() else stored.detailsList?.mapNotNull { it.parseToDetailItem() } ?: emptyList(),
        themes = stored.themes.toCategoryItems(),
        trend = stored.trend.toSwipeDirection(),
        type = stored.type ?: "",
        testResults = if (cache) emptyList() else stored.testResults?.map {
            Snapshot(it.title ?: "", it.maxThreshold, it.resultImage?.toPhotoItem())
        } ?: emptyList(),
        totalTestCount = stored.testCounter,
        updatesStatus = stored.updatesStatus ?: "",
        url = stored.url ?: "",
        urlComments = stored.urlComments ?: "",
        viewsCount = stored.viewsCount,
        updateTimeStamp = stored.updateTimeStamp,
        isFavorite = stored.isFavorite,
        lastVisitedTimeStamp = stored.lastVisitedTimeStamp,
        votes = stored.votes?.map { NamedItem(it.count, it.name ?: "", it.title ?: "") } ?: emptyList(),
        userVote = stored.userVote ?: "",
        metaThemeName = stored.metaThemeName ?: "",
        cardList = if (cache) emptyList() else stored.cards?.map { card ->
            CardItem(card.id, card.header ?: "", card.data?.mapNotNull { it.parseToDetailItem() } ?: emptyList())
        } ?: emptyList(),
        isBaa = stored.isBaa,
        isContraindications = stored.isContraindications,
        leadList = if (cache) emptyList() else stored.lead?.mapNotNull { it.parseToDetailItem() } ?: emptyList()
    )
}

fun List<NewsDetailsStoredObject>?.toNewsList(cache: Boolean): List<NewsDetails2> =
    this?.mapNotNull { it.toNewsDetails(cache) } ?: emptyList()

/**
 * A news item of a list as it is stored: its list fields, with the user's favourite mark and last
 * visit.
 */
fun NewsDetails2.toNewsDetailsStored(): NewsDetailsStoredObject {
    fun categories(items: List<CategoryItem>) =
        io.realm.RealmList<CategoryStoredObject>().apply { items.forEach { add(CategoryStoredObject(it.id, it.name, it.url)) } }
    return NewsDetailsStoredObject(
        id = id,
        commentsCount = commentsCount,
        customUrl = customUrl,
        digestCategories = categories(formats),
        header = title,
        mainPhoto = mainPhoto?.let {
            PhotoStoredObject(it.author, it.imageTitle, it.height, it.imageUrl, it.width, it.position, it.imageType)
        },
        publishAt = publishAt,
        rubricsList = categories(rubrics),
        subHeader = subheader,
        themesList = categories(themes),
        type = type,
        url = url,
        viewsCount = viewsCount,
        updated = updateTimeStamp
    ).apply {
        isFavorite = this@toNewsDetailsStored.isFavorite
        lastVisitedTimeStamp = this@toNewsDetailsStored.lastVisitedTimeStamp
        metaThemeName = this@toNewsDetailsStored.metaThemeName
    }
}

/**
 * The stored blocks of a digest page, in the order they were given: each one's position, type and
 * data path, its texts, links and limits, and the appearances its news take.
 */
fun List<ConfigItemStoredObject>.toDigestConfig(updateTimeStamp: Long): DigestConfig =
    DigestConfig(map {
        DigestConfigItem(
            it.position,
            it.type ?: "",
            it.path ?: "",
            SectionProperties(
                header = it.header ?: "",
                link = it.link ?: "",
                buttonTitle = it.buttonTitle ?: "",
                buttonLink = it.buttonLink ?: "",
                place = it.place ?: "",
                limit = it.limit,
                offset = it.offset
            ),
            EnumSet.noneOf(Appearance::class.java).apply {
                it.viewTypes?.forEach { type -> add(Appearance.fromType(type)) }
            }
        )
    }, updateTimeStamp)

/**
 * The digest header's weather (city, icon, temperature and wind), currency and traffic; each is
 * null when none is stored.
 */
fun toScreenDataHolder(
    weather: WeatherStoredObject?,
    currency: CurrencyStoredObject?,
    traffic: TrafficStoredObject?
): ScreenDataHolder = ScreenDataHolder(
    weather?.let { NavItem(it.cityTitle ?: "", it.iconKey ?: "", it.currentTemperature.roundToInt(), it.wind) },
    currency?.let { SectionSource(it.usdValue, it.usdDeltaValue, it.eurValue, it.eurDeltaValue) },
    traffic?.let { NewsSource(it.color ?: "", it.score ?: "", it.link ?: "") }
)

/**
 * The photos of the day, numbered in order.
 */
fun List<PhotoOfTheDayStoredObject>?.toArticleSections(): List<ArticleSection> =
    this?.filter { it.image != null }?.mapIndexed { index, it ->
        ArticleSection(it.id, it.header ?: "", it.image!!.toPhotoItem(), it.publishAt ?: "", it.updatedAt ?: "", it.url ?: "", index)
    } ?: emptyList()

/**
 * The videos of the day, numbered in order: the article's url, the video's url, source, author and
 * description, and its preview.
 */
fun List<VideoOfTheDayStoredObject>?.toArticleDataList(): List<ArticleData> =
    this?.mapIndexed { index, it ->
        ArticleData(
            it.id,
            it.header ?: "",
            it.publishAt ?: "",
            it.updatedAt ?: "",
            it.url ?: "",
            it.video?.url ?: "",
            it.video?.sourceName ?: "",
            it.video?.author ?: "",
            it.video?.description ?: "",
            it.video?.previewImage?.toPhotoItem(),
            index
        )
    } ?: emptyList()

/**
 * The stored stories with their slides, stamped with the time the newest was stored.
 */
fun List<StoriesStoredObject>.toStoryBatch(): StoryBatch =
    StoryBatch(map { story ->
        val slides = story.slides?.map { slide ->
            Slide(
                id = slide.id,
                position = slide.position,
                imageLink = slide.imageLink ?: "",
                status = slide.status ?: "",
                button = slide.reference?.let { Slide.Button(it.text ?: "", it.url ?: "") }
            )
        } ?: emptyList()
        StoryItem(story.id, story.title ?: "", slides, story.isViewed, story.imageLink ?: "", story.slidePosition, slides.size, story.timeStamp)
    }, maxOfOrNull { it.timeStamp } ?: 0L)
