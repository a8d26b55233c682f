/*
 * Converts a digest network response into Realm storage entities gathered in a ParsedDigestBundle,
 * and separately turns a stories response into a list of stored stories. DigestResponse.parse
 * walks each data section and chooses by section type. From that it builds news details with their
 * path records, opinions, and photo and video of the day entries. It then builds the ordered
 * config list and the weather, currency and traffic header objects from the same result. The
 * smaller factory functions each turn one response shape into one stored object and mostly return
 * null when their input is absent. createConfigList resets and reads the file-level
 * configPositionCounter on each call.
 */
package ru.fenroria.news.lib.news.data.response.mapper

import androidx.annotation.VisibleForTesting
import io.realm.RealmList
import java.util.concurrent.atomic.AtomicInteger
import ru.fenroria.news.lib.news.data.response.CategoryResponseObject
import ru.fenroria.news.lib.news.data.response.ClippedDetailsDataResponseObject
import ru.fenroria.news.lib.news.data.response.ConfigItemObject
import ru.fenroria.news.lib.news.data.response.CurrencyObject
import ru.fenroria.news.lib.news.data.response.DigestResponse
import ru.fenroria.news.lib.news.data.response.DigestResultObject
import ru.fenroria.news.lib.news.data.response.DigestSectionContainerObject
import ru.fenroria.news.lib.news.data.response.OpinionSectionDataObject
import ru.fenroria.news.lib.news.data.response.PhotoBlockResponseObject
import ru.fenroria.news.lib.news.data.response.PhotosResponseObject
import ru.fenroria.news.lib.news.data.response.ReferenceStoriesResponseObject
import ru.fenroria.news.lib.news.data.response.SlideResponseObject
import ru.fenroria.news.lib.news.data.response.StoriesResponse
import ru.fenroria.news.lib.news.data.response.TrafficSectionDataObject
import ru.fenroria.news.lib.news.data.response.Video
import ru.fenroria.news.lib.news.data.response.VideosResponseObject
import ru.fenroria.news.lib.news.data.response.ViewTypeObject
import ru.fenroria.news.lib.news.data.response.WeatherSectionDataObject
import ru.fenroria.news.lib.news.data.storage.entities.ConfigItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.CurrencyStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.DigestMetaStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.OpinionStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.ParsedDigestBundle
import ru.fenroria.news.lib.news.data.storage.entities.PathStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.PhotoOfTheDayStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.ReferenceStoriesStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.SlideStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.StoriesStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.TrafficStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.VideoOfTheDayStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.WeatherStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.CategoryStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject
import unnamed.Appearance
import unnamed.DateImageUtils

/**
 * Parsing digest response to RealmObjects.
 * @see ParsedDigestBundle
 */

private val configPositionCounter = AtomicInteger(0)

/**
 * Builds the ordered layout entries for one rubric, taking positions from configPositionCounter.
 * With a widget, the widget takes 0 and content items start at 1, so three content items get 1, 2,
 * 3; without a widget they get 0, 1, 2. Missing device flags default to true (shown) and a missing
 * limit or offset defaults to 0.
 */
@VisibleForTesting
internal fun createConfigList(
    rubricName: String,
    contentList: List<ConfigItemObject>,
    hasWidget: Boolean
) =
    mutableListOf<ConfigItemStoredObject>().apply {
        // The counter lives at file level, so without this reset positions would continue from
        // whatever the previous call left.
        configPositionCounter.set(0)
        // widget
        if (hasWidget) {
            // The widget entry carries only rubric, type and position, with no path, header or
            // view types, and is enabled for mobile, tablet and laptop alike.
            this.add(ConfigItemStoredObject(rubricName = rubricName, type = "widget", positionInList = 0, isMobile = true, isTablet = true, isLaptop = true))
            configPositionCounter.set(1)
        }
        // other blocks
        contentList.forEach { config ->
            val item = ConfigItemStoredObject(
                rubricName = rubricName,
                type = config.type,
                positionInList = configPositionCounter.get(),
                pathToData = config.path,
                header = config.params?.title,
                link = config.params?.link,
                buttonTitle = config.params?.button_text,
                buttonLink = config.params?.button_link,
                viewTypeList = createItemsList(config.settings?.viewType),
                place = config.settings?.place,
                isMobile = config.settings?.types?.mobile ?: true,
                isTablet = config.settings?.types?.tablet ?: true,
                isLaptop = config.settings?.types?.laptop ?: true,
                limit = config.settings?.limit ?: 0,
                offset = config.settings?.offset ?: 0
            )
            this.add(item)
            // Incremented after the add, so each item is stored with the value before the
            // increment.
            configPositionCounter.incrementAndGet()
        }
    }

/**
 * Returns null when the header has no currency entry. Otherwise it looks up the data section named
 * by the currency path and passes it to the section overload, so a path missing from data also
 * yields null.
 */
@VisibleForTesting
internal fun createCurrencyStoredObject(result: DigestResultObject): CurrencyStoredObject? {
    if (result.config?.header?.currency == null) return null
    return result.data?.get(result.config.header.currency.path)?.let { createCurrencyStoredObject(it) }
}

/**
 * Reads only the first two items and casts both to CurrencyObject, so an item of another type
 * makes the cast throw. A null, empty or one-item list gives null, and items after the second are
 * ignored.
 */
@VisibleForTesting
internal fun createCurrencyStoredObject(sectionData: DigestSectionContainerObject): CurrencyStoredObject? {
    return sectionData.sectionList.run {
        return@run if (isNullOrEmpty() || this.size < 2) null
        else {
            val item1 = this[0] as CurrencyObject
            val item2 = this[1] as CurrencyObject

            // The pair is ordered by the first item's name: if it is not "usd" the two are
            // swapped. Items named "eur", "usd" therefore store the second as usd, and any first
            // name other than "usd" is stored as eur.
            var usdObject = item1
            var eurObject = item2
            if (item1.name != "usd") {
                usdObject = item2
                eurObject = item1
            }

            return@run CurrencyStoredObject(
                usdValue = usdObject.value,
                usdDeltaValue = usdObject.delta,
                eurValue = eurObject.value,
                eurDeltaValue = eurObject.delta
            )
        }
    }
}

/**
 * Returns null when the header has no weather entry, when the path has no data section, or when
 * that section's data is not a WeatherSectionDataObject. A missing wind speed is stored as 0.
 */
@VisibleForTesting
internal fun createWeatherStoredObject(result: DigestResultObject): WeatherStoredObject? {
    if (result.config?.header?.weather == null) return null
    return result.data?.get(result.config.header.weather.path)?.sectionData.run {
        return@run if (this == null || this !is WeatherSectionDataObject) null
        else {
            WeatherStoredObject(
                cityTitle = this.city,
                iconKey = this.icon,
                currentTemperature = this.temperature,
                wind = this.wind?.speed ?: 0
            )
        }
    }
}

internal var v = false

/**
 * Follows the same lookup as weather: header traffic path, then data section, then a
 * TrafficSectionDataObject check, else null. The section's icon is stored as color and its level
 * as score.
 */
@VisibleForTesting
internal fun createTrafficStoredObject(result: DigestResultObject): TrafficStoredObject? {
    if (result.config?.header?.traffic == null) return null
    return result.data?.get(result.config.header.traffic.path)?.sectionData.run {
        return@run if (this == null || this !is TrafficSectionDataObject) null
        else {
            return@run TrafficStoredObject(
                color = this.icon,
                score = this.level,
                link = this.link
            )
        }
    }
}

/**
 * Maps the view type flags to Appearance names, articles before news. A null view type, or both
 * flags false, gives an empty list rather than null.
 */
@VisibleForTesting
internal fun createItemsList(viewType: ViewTypeObject?) =
    RealmList<String>().apply {
        if (viewType == null) return@apply
        if (viewType.articles) this.add(Appearance.ARTICLES.toString())
        if (viewType.news) this.add(Appearance.NEWS.toString())
    }

//### Stories List
@VisibleForTesting
internal fun createSlide(slides: List<SlideResponseObject>?) =
    if (slides.isNullOrEmpty()) null
    else RealmList<SlideStoredObject>().apply {
        // Reached only for a non-empty list, since null or empty input returns null instead of an
        // empty RealmList. Slides keep their input order, and a missing id or position becomes 0.
        slides.forEach { slide ->
            this.add(
                SlideStoredObject(
                    id = slide.id ?: 0,
                    position = slide.position ?: 0,
                    reference = createReferenceStoriesResponseObject(slide.reference),
                    imageLink = slide.imageLink
                )
            )
        }
    }

/**
 * A reference is kept only when both text and url are non-empty. For example, text present with an
 * empty url gives null.
 */
@VisibleForTesting
internal fun createReferenceStoriesResponseObject(reference: ReferenceStoriesResponseObject?) =
    if (reference?.text.isNullOrEmpty() || reference?.url.isNullOrEmpty()) null
    else ReferenceStoriesStoredObject(text = reference?.text ?: "", url = reference?.url ?: "")

//### Categories

@VisibleForTesting
internal fun createCategoryStoredObjectListFrom(list: List<CategoryResponseObject>?) =
    (if (list.isNullOrEmpty()) null
    else RealmList<CategoryStoredObject>().apply {
        // Null or empty input yields null rather than an empty list. Otherwise each category is
        // copied in order with its id, name and url.
        list.forEach { cat ->
            this.add(CategoryStoredObject(cat.id, cat.name, cat.url))
        }
    })

/**
 * Extension form that delegates to the function above. The JvmName keeps its JVM signature apart
 * from that function, which has the same name and, once erased, the same parameter.
 */
@JvmName("createCategoryStoredObjectListOf")
internal fun List<CategoryResponseObject>?.createCategoryStoredObjectListFrom() = createCategoryStoredObjectListFrom(this)

//### Photo
@VisibleForTesting
internal fun createPhotoStoredObjectFrom(photo: PhotoBlockResponseObject?, publicationId: Int = 0) =
    (if (photo == null) null else {
        // A null photo gives null. publicationId defaults to 0, and the video, news and photo of
        // the day mappers in this file leave it at that default.
        PhotoStoredObject(
            photo.author,
            photo.description,
            photo.height,
            photo.url,
            photo.width,
            publicationId,
            photo.imageType
        )
    })

/**
 * Extension form that passes the receiver and publicationId to the function above, renamed on the
 * JVM for the same reason as the category extension.
 */
@JvmName("createPhotoStoredObjectOf")
internal fun PhotoBlockResponseObject?.createPhotoStoredObjectFrom(publicationId: Int = 0) = createPhotoStoredObjectFrom(this, publicationId)

//### Video
@VisibleForTesting
internal fun createVideoStoredObjectFrom(video: Video?) =
    (if (video == null) null else {
        // The preview image goes through the photo mapper, so a missing preview is stored as a
        // null photo.
        VideoStoredObject(
            author = video.author,
            description = video.description,
            previewImage = createPhotoStoredObjectFrom(video.previewImage),
            sourceName = video.sourceName,
            url = video.url
        )
    })

//### News
@VisibleForTesting
internal fun createNewsStoredObjectFrom(details: ClippedDetailsDataResponseObject) = (
        NewsDetailsStoredObject(
            id = details.id,
            commentsCount = details.commentsCount,
            header = details.header,
            mainPhoto = createPhotoStoredObjectFrom(details.mainPhoto),
            publishAt = details.publishAt,
            updated = DateImageUtils.parseIsoDate(details.updatedAt ?: ""),
            rubricsList = createCategoryStoredObjectListFrom(details.rubrics),
            subHeader = details.subheader,
            digestCategories = createCategoryStoredObjectListFrom(details.formats),
            trend = details.trend,
            themesList = createCategoryStoredObjectListFrom(details.themes),
            viewsCount = details.viewsCount
        )
)

//### PhotoOfTheDay
@VisibleForTesting
internal fun createPhotoOfTheDayStoredObjectFrom(
    rubricName: String,
    photoResponseObject: PhotosResponseObject
) = (
        PhotoOfTheDayStoredObject(
            rubricName = rubricName,
            id = photoResponseObject.id,
            header = photoResponseObject.header,
            image = createPhotoStoredObjectFrom(photoResponseObject.image),
            publishAt = photoResponseObject.publishAt,
            url = photoResponseObject.url,
            updatedAt = photoResponseObject.updatedAt
        )
)

//### VideoOfTheDay
@VisibleForTesting
internal fun createVideoOfTheDayStoredObjectFrom(
    rubricName: String,
    videoResponseObject: VideosResponseObject
) = (
        VideoOfTheDayStoredObject(
            rubricName = rubricName,
            video = createVideoStoredObjectFrom(videoResponseObject.video),
            id = videoResponseObject.id,
            header = videoResponseObject.header,
            publishAt = videoResponseObject.publishAt,
            updatedAt = videoResponseObject.updatedAt,
            url = videoResponseObject.url
        )
)

/**
 * Null comment and view counts become 0 and a null comments flag becomes false. Author avatar and
 * name come only from the first author and are null when the authors list is null or empty.
 */
@VisibleForTesting
internal fun createOpinionStoredObjectFrom(opinionStoredObject: OpinionSectionDataObject) = OpinionStoredObject(
    id = opinionStoredObject.id,
    commentsCount = opinionStoredObject.commentsCount ?: 0,
    header = opinionStoredObject.header,
    isCommentsAllowed = opinionStoredObject.isCommentsAllowed?: false,
    mainPhoto = opinionStoredObject.mainPhoto,
    publishAt = opinionStoredObject.publishAt,
    updatedAt = opinionStoredObject.updatedAt,
    viewsCount = opinionStoredObject.viewsCount?: 0,
    viewType = opinionStoredObject.viewType,
    subheader = opinionStoredObject.subheader,
    url = opinionStoredObject.urls?.url,
    authorAvatar = opinionStoredObject.authors?.firstOrNull()?.avatar?.fileName,
    authorName = opinionStoredObject.authors?.firstOrNull()?.name
)

//### Digest, parsed to RealmObjects with tolerance of missing data
internal fun DigestResponse.parse(rubricName: String): ParsedDigestBundle? {
    // Both values come from safe calls and may be null; the check below rejects null or empty
    // values before the loop uses them.
    val configSectionContent = this.result?.config?.content
    val dataSectionContent = this.result?.data


    // The whole digest yields null when the result, its config, the config content or the data map
    // is missing or empty, so a partial bundle is never built from such a response.
    return if (this.result == null ||
        this.result.config == null ||
        configSectionContent.isNullOrEmpty() ||
        dataSectionContent.isNullOrEmpty()
    ) null
    else {

        // Accumulators filled by the section loop and handed to the bundle afterwards.
        val details = mutableListOf<NewsDetailsStoredObject>()
        val photos = mutableListOf<PhotoOfTheDayStoredObject>()
        val videos = mutableListOf<VideoOfTheDayStoredObject>()
        val paths = mutableListOf<PathStoredObject>()
        val opinions = mutableListOf<OpinionStoredObject>()
        // running position of news items across all sections
        var position = 0

        // Each entry pairs a data section key with its container, visited in the map's iteration
        // order. Sections with a null or empty list or a null type are skipped, and so are types
        // the when below does not list.
        dataSectionContent.forEach { (dataSectionKey, pathData) ->
            if (pathData.sectionList.isNullOrEmpty()) return@forEach
            when (pathData.type ?: return@forEach) {
                "topNews",
                "trendingNews",
                "linearNews",
                "collectionNews",
                "listNews" -> {
                    // The sequence is lazy, so for each item onEach first records the path and
                    // advances position, then map builds the news object; addAll drives the
                    // iteration. Position carries across sections: topNews with 3 items followed
                    // by listNews with 2 gives positions 0–2 then 3–4. Every item must be a
                    // ClippedDetailsDataResponseObject or the cast throws.
                    details.addAll(pathData.sectionList!!.asSequence().onEach { sectionObj ->
                        paths.add(
                            PathStoredObject(
                                rubricName,
                                dataSectionKey,
                                (sectionObj as ClippedDetailsDataResponseObject).id,
                                sectionObj.viewType ?: "",
                                position
                            )
                        )
                        position++
                    }.map { createNewsStoredObjectFrom(it as ClippedDetailsDataResponseObject) })
                }


                "opinions" -> {
                     // Opinion, photo and video sections add no path records and do not advance
                     // position. Their items must match the cast type, or the cast throws.
                     opinions.addAll(pathData.sectionList!!.map {createOpinionStoredObjectFrom(it as OpinionSectionDataObject) })
                }

                // photo of the day
                "photosOfTheDay" -> {
                    photos.addAll(pathData.sectionList!!.map { createPhotoOfTheDayStoredObjectFrom(rubricName, it as PhotosResponseObject) })
                }
                // video of the day
                "videosOfTheDay" -> {
                    videos.addAll(pathData.sectionList!!.map { createVideoOfTheDayStoredObjectFrom(rubricName, it as VideosResponseObject) })
                }
            }
        }

        // A present config header makes createConfigList put a widget entry at position 0.
        // lastSync is the build time in milliseconds, and weather, currency and traffic are each
        // null when their header entry or data is absent.
        val parsedDigestData = ParsedDigestBundle(
            rubricName = rubricName,
            config = createConfigList(
                rubricName,
                configSectionContent,
                this@parse.result.config.header != null
            ),
            meta = DigestMetaStoredObject(
                rubricName = rubricName,
                lastSync = System.currentTimeMillis()
            ),
            weather = createWeatherStoredObject(this.result),
            currency = createCurrencyStoredObject(this.result),
            traffic = createTrafficStoredObject(this.result),
            newsList = details,
            photoList = photos,
            videoList = videos,
            path = paths,
            opinionList = opinions
        )

        return parsedDigestData
    }
}

//### Stories
@VisibleForTesting
internal fun StoriesResponse.parse(): RealmList<StoriesStoredObject> {
    // Always returns a list, which is empty when data is null or empty. Each story is marked
    // unviewed, a missing id becomes 0, and slides are null when a story has none.
    return RealmList<StoriesStoredObject>().apply {
        if (this@parse.data.isNullOrEmpty()) return@apply
        // The timestamp is read separately for each story, so stories in one list can carry
        // slightly different times.
        this@parse.data.forEach { story ->
            this.add(StoriesStoredObject(
                id = story.id ?: 0,
                title = story.title,
                slides = createSlide(story.slides),
                isViewed = false,
                timeStamp = System.currentTimeMillis(),
                imageLink = story.imageLink
            ))
        }
    }
}
