package unnamed

import ru.fenroria.news.lib.core.entity.DocumentDetailItem
import ru.fenroria.news.lib.core.entity.DoublePhotoDetailItem
import ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsPostsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.SocialNetworks

/*
 * The stored blocks of an article as the items of its details list (BlockElement.parseToDetailItem).
 * A missing photo of a block that needs one is shown empty.
 */

fun PhotoStoredObject.toPhotoItem(): DetailsPhotoItem =
    DetailsPhotoItem(url ?: "", description, author, width, height, position, imageType)

fun AudioStoredObject.toAudioItem(): AudioItem =
    AudioItem(url ?: "", description ?: "", author ?: "", photo?.toPhotoItem())

/**
 * The contact's networks that have a link, in the order of SocialNetworks.
 */
fun FeedbackStoredObject.toFeedbackItem(): FeedbackItem {
    val networks = listOf(
        SocialNetworks.INSTAGRAM to instagram,
        SocialNetworks.TELEGRAM to telegram,
        SocialNetworks.VIBER to viber,
        SocialNetworks.VK to vk,
        SocialNetworks.WHATS_APP to whatsApp,
        SocialNetworks.YOUTUBE to youtube
    ).filter { !it.second.isNullOrEmpty() }.map { SocialNetworkItem(it.first, it.second!!) }
    return FeedbackItem(id, text ?: "", title ?: "", phone ?: "", email ?: "", networks)
}

fun DoublePhotoStoredObject.toDoublePhotoItem(): DoublePhotoDetailItem =
    DoublePhotoDetailItem((leftPhoto ?: PhotoStoredObject()).toPhotoItem(), (rightPhoto ?: PhotoStoredObject()).toPhotoItem(), description)

fun DocumentStoredObject.toDocumentItem(): DocumentDetailItem =
    DocumentDetailItem(type ?: "", description ?: "", url ?: "")

fun GalleryStoredObject.toGalleryItem(): GalleryItem =
    GalleryItem(photoList?.map { it.toPhotoItem() } ?: emptyList())

/**
 * A gif is shown as an image with its author and description; its height and width go with it.
 */
fun GifStoredObject.toGifItem(): AuthorInfo =
    AuthorInfo(author ?: "", description ?: "", source ?: "", height, width)

fun LogoStoredObject.toLogoItem(): ImageDetail =
    ImageDetail((image ?: PhotoStoredObject()).toPhotoItem(), source ?: "")

fun InstagramStoredObject.toInstagramItem(): InstagramItem =
    InstagramItem(imageUrl ?: "", title ?: "", subtitle ?: "", url ?: "")

fun TestStoredObject.toTestItem(): TestItem =
    TestItem(
        testId ?: "",
        pollImage?.toPhotoItem(),
        testQuestion ?: "",
        answerList?.map { TestAnswer(it.answerId, it.content ?: "", it.isCorrect, it.answer ?: "") } ?: emptyList()
    )

fun YesNoTestStoredObject.toYesNoTestItem(): YesNoTestItem =
    YesNoTestItem(
        testId ?: "",
        answersOptions?.map { YesNoTestAnswer(it.id, it.text) } ?: emptyList(),
        description ?: "",
        photo?.toPhotoItem(),
        questions?.map { YesNoTestQuestion(it.correctAnswerId, it.id, it.photo?.toPhotoItem(), it.text) } ?: emptyList(),
        questionsCount,
        results?.map { Option(it.id, it.text, it.photo?.toPhotoItem(), it.correctAnswersCount) } ?: emptyList()
    )

fun VideoStoredObject.toVideoItem(): VideoItem =
    VideoItem((previewImage ?: PhotoStoredObject()).toPhotoItem(), description, author, url ?: "")

/**
 * A poll with pictures as its delegate shows it: voting is open while the poll is active, results
 * show vote counts when the poll gives numbers, and the reader has voted once an answer is marked.
 * A null poll gives null.
 */
fun ImagesPollStoredObject?.toImagesPollItem(): ImagesPollItem? {
    val poll = this ?: return null
    val answers = poll.answers?.map {
        AnswerPoll(
            it.id, poll.id, it.description ?: "", it.link ?: "", it.imageUrl ?: "", it.resultHeader ?: "",
            it.imageWidth ?: 0, it.imageHeight ?: 0, it.position ?: 0, it.votesCount ?: 0, it.isVoted ?: false
        )
    } ?: emptyList()
    val settings = poll.settingsPoll
    val pollSettings = if (settings == null) PollSettings() else PollSettings(
        settings.dateEnd ?: "",
        true,
        settings.isActive ?: false,
        !(settings.hideResults ?: false),
        settings.onlyAuthorized ?: false,
        settings.isNumber ?: false,
        settings.multipleChoice ?: false,
        settings.showResultsBlock ?: false,
        answers.any { it.isVoted },
        settings.ratioX ?: 0,
        settings.ratioY ?: 0
    )
    return ImagesPollItem(poll.id, poll.header ?: "", pollSettings, answers.toMutableList(), poll.votedUsersCount ?: 0)
}

/**
 * New posts of a live blog; a post's time is its date in seconds.
 */
fun NewsPostsStoredObject.toPostList(): PostList =
    PostList(posts?.map { it.toPost() } ?: emptyList())

fun PostItemStoredObject.toPost(): Post =
    Post(
        id,
        date?.toLongOrNull() ?: (DateImageUtils.parseIsoDate(date ?: "") / 1000),
        "",
        url ?: "",
        data?.mapNotNull { it.parseToDetailItem() } ?: emptyList()
    )
