/*
 * Turns the network responses for a news article, its live posts, polls and poll results into the
 * Realm objects the app stores. NewsDetailsResponse.parse is the main entry. It copies the article
 * metadata straight across and hands the body to createNewsDetailsContainer. That function runs
 * the main text, lead, posts and cards through createBlocksStoredListFrom, which turns each block
 * into a BlockElement through a per-type create function. Along the way it threads photo, video,
 * test and poll counters in and out through Container results, so photos get running positions and
 * polls get indexes. Test result blocks are gathered apart from the element lists. The other parse
 * extensions convert standalone poll results, new posts and image-poll votes.
 */
package ru.fenroria.news.lib.news.data.response.mapper

import io.realm.RealmList

import java.util.regex.Pattern

import ru.fenroria.news.lib.news.data.response.AudioResponseObject
import ru.fenroria.news.lib.news.data.response.BlockElementResponseObject
import ru.fenroria.news.lib.news.data.response.CardItemResponseObject
import ru.fenroria.news.lib.news.data.response.CustomWidgetResponseObject
import ru.fenroria.news.lib.news.data.response.DetailsDataResponseObject
import ru.fenroria.news.lib.news.data.response.DisclaimerResponseObject
import ru.fenroria.news.lib.news.data.response.DocumentResponseObject
import ru.fenroria.news.lib.news.data.response.DoublePhotoBlockResponseObject
import ru.fenroria.news.lib.news.data.response.FeedbackBlockResponseObject
import ru.fenroria.news.lib.news.data.response.GalleryResponseObject
import ru.fenroria.news.lib.news.data.response.GifResponseObject
import ru.fenroria.news.lib.news.data.response.IFrameBlockResponseObject
import ru.fenroria.news.lib.news.data.response.ImagesPollBlockResponseObject
import ru.fenroria.news.lib.news.data.response.InsetResponseObject
import ru.fenroria.news.lib.news.data.response.InstagramResponseObject
import ru.fenroria.news.lib.news.data.response.LogoResponseObject
import ru.fenroria.news.lib.news.data.response.NewPostsResponse
import ru.fenroria.news.lib.news.data.response.NewsDetailsResponse
import ru.fenroria.news.lib.news.data.response.OpinionDisclaimerResponseObject
import ru.fenroria.news.lib.news.data.response.PhotoBlockResponseObject
import ru.fenroria.news.lib.news.data.response.PollBlockResponseObject
import ru.fenroria.news.lib.news.data.response.PollImagesResponse
import ru.fenroria.news.lib.news.data.response.PollResultResponse
import ru.fenroria.news.lib.news.data.response.PostItemResponseObject
import ru.fenroria.news.lib.news.data.response.QuoteResponseObject
import ru.fenroria.news.lib.news.data.response.ReferenceResponseObject
import ru.fenroria.news.lib.news.data.response.TestBlockResponseObject
import ru.fenroria.news.lib.news.data.response.TestResultBlockResponseObject
import ru.fenroria.news.lib.news.data.response.TextBlockResponseObject
import ru.fenroria.news.lib.news.data.response.VideoItemResponseObject
import ru.fenroria.news.lib.news.data.response.YesNoTestBlockResponseObject
import ru.fenroria.news.lib.news.data.storage.entities.details.AnswerPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.AnswerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.AudioStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.BlockElement
import ru.fenroria.news.lib.news.data.storage.entities.details.CardItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.CommercialLabelStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.CustomWidgetStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.DisclaimerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.DocumentStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.DoublePhotoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.FeedbackStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.GalleryStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.GifStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.IFrameStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.InsetStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.InstagramStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.LinkedNewsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.LogoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsPostsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.OpinionDisclaimerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.ParagraphStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PhotoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollAnswerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PostItemStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.QuoteStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.ReferenceStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.SettingsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TableStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TestAnswerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TestResultStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.TestStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.VideoStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.VoteStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestAnswerStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestQuestionStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestResultStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.YesNoTestStoredObject

import unnamed.DateImageUtils
import unnamed.PhotoItem

/**
 * Both quantifiers are lazy, so find() captures the inner text of the first span only. For
 * example, <span class="a">Ad</span> captures Ad. Without DOTALL, a span whose text crosses a line
 * break does not match.
 */
val COMMERCIAL_TEXT: Pattern = Pattern.compile("<span.*?>(.*?)<\\/span>")


/**
 * Walks one list of response blocks in order and returns the stored elements together with the
 * counters as they stand after the last block. Callers feed those counters into the next call so
 * that numbering keeps running. Null or empty input returns null rather than an empty container,
 * and the card and post helpers use that to skip an item.
 */
private fun createBlocksStoredListFrom(list: List<BlockElementResponseObject>?, photoCounter: Int, videoCounter: Int,
                                       testCounter: Int, pollCounter: Int, url: String,
                                       id: Long): Container<BlockElement>? {
    if (list.isNullOrEmpty()) return null
    val itemsList = RealmList<BlockElement>()
    val testResults = RealmList<TestResultStoredObject>()
    // Local copies of the counters are advanced per block and returned in the Container; the
    // caller's values are left alone.
    var photoCounterHere = photoCounter
    var videoCounterHere = videoCounter
    var testCounterHere = testCounter
    var pollCounterHere = pollCounter
    for (responseItem in list) {
        // A branch that yields null adds nothing here. Text blocks and test results rely on that,
        // because they store their output themselves.
        val item: BlockElement? = when (responseItem) {
            is TextBlockResponseObject -> {
                // One text block can expand into several paragraphs and tables, so they are added
                // directly instead of through item.
                itemsList.addAll(responseItem.createTextItem())
                null
            }
            is PhotoBlockResponseObject -> BlockElement(detailsPhoto = responseItem.createPhotoStoredObjectFrom(photoCounterHere++))
            is FeedbackBlockResponseObject -> createFeedbackItem(responseItem)
            is ImagesPollBlockResponseObject -> createImagesPollItem(responseItem).also { photoCounterHere += responseItem.answers?.size ?: 0 }
            is IFrameBlockResponseObject -> responseItem.createIFrameItem().also { videoCounterHere++ }
            is DoublePhotoBlockResponseObject -> responseItem.createDoublePhotoItem(photoCounterHere).also { photoCounterHere += 2 }
            is GalleryResponseObject -> responseItem.createGalleryItem(photoCounterHere).also { photoCounterHere += responseItem.photoList.count { photo -> photo.createPhotoStoredObjectFrom(photoCounterHere) != null } }
            is DisclaimerResponseObject -> responseItem.createDisclaimerItem()
            is CustomWidgetResponseObject -> createCustomWidgetItem(responseItem)
            is TestBlockResponseObject -> createTestItem(responseItem).also { if (it != null) testCounterHere++ }
            is TestResultBlockResponseObject -> {
                // Results are kept apart from the element list and come back through
                // Container.testResults, so createNewsDetailsContainer can merge them across
                // sections.
                testResults.add(createTestResultItem(responseItem))
                null
            }
            is YesNoTestBlockResponseObject -> createYesNoTestItem(responseItem)
            is PollBlockResponseObject -> createPoll(responseItem, url, id, pollCounterHere).also { if (it != null) pollCounterHere++ }
            is InsetResponseObject -> createInsetItem(responseItem)
            is QuoteResponseObject -> createQuoteItem(responseItem)
            is ReferenceResponseObject -> createReferenceItem(responseItem)
            is InstagramResponseObject -> createInstagramItem(responseItem)
            is VideoItemResponseObject -> createVideoItem(responseItem)
            is LogoResponseObject -> createLogoItem(responseItem)
            is GifResponseObject -> createGifItem(responseItem)
            is DocumentResponseObject -> createDocumentItem(responseItem)
            is OpinionDisclaimerResponseObject -> createOpinionDisclaimerItem(responseItem)
            is AudioResponseObject -> createAudioItem(responseItem)
            else -> null
        }
        item?.let {
            itemsList.add(it)
        }
    }
    return Container(itemsList, testResults, photoCounterHere, videoCounterHere,
            testCounterHere, pollCounterHere)
}

/**
 * Builds one stored card per card response, threading the counters through every card in turn. A
 * card whose data yields no blocks is skipped entirely and does not change the counters. A missing
 * card id is stored as 0.
 */
private fun createCardsContainer(list: List<CardItemResponseObject>?, photoCounter: Int, videoCounter: Int,
                                 testCounter: Int, pollCounter: Int, url: String, id: Long): Container<CardItemStoredObject>? {
    if (list.isNullOrEmpty()) return null
    val itemsList = RealmList<CardItemStoredObject>()
    val testResults = RealmList<TestResultStoredObject>()
    var photoCounterHere = photoCounter
    var videoCounterHere = videoCounter
    var testCounterHere = testCounter
    var pollCounterHere = pollCounter
    for (item in list) {
        // Each card starts from the counters left by the previous card, so positions keep running
        // across cards instead of restarting.
        val blocksContainer = createBlocksStoredListFrom(item.data, photoCounterHere, videoCounterHere, testCounterHere, pollCounterHere, url, id) ?: continue
        photoCounterHere = blocksContainer.photoCounter
        videoCounterHere = blocksContainer.videoCounter
        testCounterHere = blocksContainer.testCounter
        pollCounterHere = blocksContainer.pollCounter
        testResults.addAll(blocksContainer.testResults)
        itemsList.add(CardItemStoredObject(item.id ?: 0, item.header,
                blocksContainer.list))
    }
    return Container(itemsList, testResults, photoCounterHere, videoCounterHere,
            testCounterHere, pollCounterHere)
}

/**
 * Builds one stored post per post response, using the same counter threading as the cards. A post
 * with no blocks is dropped. A missing id becomes 0L and a missing url becomes an empty string.
 */
private fun createPostsContainer(posts: List<PostItemResponseObject>?, photoCounter: Int, videoCounter: Int,
                                 testCounter: Int, pollCounter: Int, url: String, id: Long): Container<PostItemStoredObject>? {
    if (posts.isNullOrEmpty()) return null
    val postsList = RealmList<PostItemStoredObject>()
    val testResults = RealmList<TestResultStoredObject>()
    var photoCounterHere = photoCounter
    var videoCounterHere = videoCounter
    var testCounterHere = testCounter
    var pollCounterHere = pollCounter
    for (post in posts) {
        val blocksContainer = createBlocksStoredListFrom(post.data, photoCounterHere, videoCounterHere, testCounterHere, pollCounterHere, url, id) ?: continue
        photoCounterHere = blocksContainer.photoCounter
        videoCounterHere = blocksContainer.videoCounter
        testCounterHere = blocksContainer.testCounter
        pollCounterHere = blocksContainer.pollCounter
        testResults.addAll(blocksContainer.testResults)
        postsList.add(PostItemStoredObject(post.id ?: 0L,
                blocksContainer.list, post.date, post.url ?: ""))
    }
    return Container(postsList, testResults, photoCounterHere,
            videoCounterHere, testCounterHere, pollCounterHere)
}


/**
 * The author photo is converted without a position argument.
 */
fun createAudioItem(responseItem: AudioResponseObject): BlockElement {
    return BlockElement(audio = AudioStoredObject(responseItem.author, responseItem.description,
            responseItem.photo.createPhotoStoredObjectFrom(), responseItem.url))
}

/**
 * Returns null when the article is not commercial. Otherwise the label text is taken from the
 * first span in the raw label. Without a span, the raw string is used as is, unless it is null,
 * empty or nothing but a single HTML tag; in those cases the text is empty. For example, <b> gives
 * an empty label, while Ad and <b>Ad</b> are kept unchanged.
 */
fun createCommercialStoredLabel(commercialLabelObject: String?, isCommercial: Boolean): CommercialLabelStoredObject? {
    if (isCommercial) {
        var commercialLabel: CommercialLabelStoredObject? = null
        val matcher = COMMERCIAL_TEXT.matcher(commercialLabelObject ?: "")
        if (matcher.find()) {
            // Group 1 always took part in a successful find, so it may be empty but is never
            // skipped. validateLabelText turns empty into an empty string.
            val group = matcher.group(1)
            commercialLabel = CommercialLabelStoredObject(validateLabelText(group))
        }
        if (commercialLabel == null) {
            commercialLabel = CommercialLabelStoredObject(if (commercialLabelObject.isNullOrEmpty() || isValidHTMLTag(commercialLabelObject)) {
                ""
            } else {
                commercialLabelObject
            })
        }
        return commercialLabel
    }
    return null
}

/**
 * Wraps the widget script in a head and its content in a zero-margin body to make a full HTML
 * page. For example, an empty script with content <div>x</div> gives <html><head></head><body
 * style="margin: 0; padding: 0"><div>x</div></body></html>.
 */
fun createCustomWidgetItem(responseItem: CustomWidgetResponseObject): BlockElement {
    val builder = StringBuilder("<html><head>")
    if (responseItem.script.isNotEmpty()) {
        builder.append(responseItem.script)
    }
    builder.append("</head>" +
            "<body style=\"margin: 0; padding: 0\">")
            .append(responseItem.content)
            .append("</body></html>")
    return BlockElement(customWidget = CustomWidgetStoredObject(builder.toString()))
}

private fun DisclaimerResponseObject.createDisclaimerItem(): BlockElement =
        BlockElement(disclaimer = DisclaimerStoredObject(source))

fun createDocumentItem(responseItem: DocumentResponseObject): BlockElement {
    return BlockElement(document = DocumentStoredObject(responseItem.type, responseItem.description, responseItem.url))
}

/**
 * The left photo takes position and the right one takes position + 1. That is why the caller
 * advances the photo counter by 2.
 */
private fun DoublePhotoBlockResponseObject.createDoublePhotoItem(position: Int): BlockElement =
        BlockElement(doublePhoto = DoublePhotoStoredObject(description, left.createPhotoStoredObjectFrom(position),
                right.createPhotoStoredObjectFrom(position + 1)))

/**
 * The response id is force-unwrapped, so a feedback block without an id throws
 * NullPointerException and aborts the whole mapping.
 */
fun createFeedbackItem(responseItem: FeedbackBlockResponseObject): BlockElement {
    val feedbackItem = FeedbackStoredObject(responseItem.id!!, responseItem.text,
            responseItem.title, responseItem.phone, responseItem.email,
            responseItem.instagram, responseItem.telegram, responseItem.viber,
            responseItem.vk, responseItem.whatsApp, responseItem.youtube)
    return BlockElement(feedback = feedbackItem)
}

/**
 * Gives the converted photos consecutive positions starting at position, with no gaps for photos
 * that fail to convert.
 */
private fun GalleryResponseObject.createGalleryItem(position: Int): BlockElement {
    val gallery: RealmList<PhotoStoredObject> = RealmList<PhotoStoredObject>()
    var counter = position
    photoList.forEach { response ->
        // only photos that were actually created take a position
        response.createPhotoStoredObjectFrom(counter)?.let {
            gallery.add(it)
            counter++
        }
    }
    return BlockElement(gallery = GalleryStoredObject(gallery))
}

fun createGifItem(responseItem: GifResponseObject): BlockElement {
    return BlockElement(gif = GifStoredObject(responseItem.author,
            responseItem.description, responseItem.url, responseItem.height, responseItem.width))
}

/**
 * A null source is stored as an empty string; content and author pass through unchanged.
 */
private fun IFrameBlockResponseObject.createIFrameItem(): BlockElement =
        BlockElement(iframe = IFrameStoredObject(source
                ?: "", content, author))

/**
 * Returns null when the poll has no id. Answers without an id are skipped, and the remaining ids
 * are widened with toLong. Missing image fields fall back to an empty string or 0. Settings exist
 * only when the response carries them; they reuse the poll id, and a missing aspect ratio becomes
 * 0 by 0.
 */
fun createImagesPollItem(responseItem: ImagesPollBlockResponseObject): BlockElement? {
    val imagesPollId = responseItem.id ?: return null
    val answers = RealmList<AnswerPollStoredObject>()
    responseItem.answers?.forEach { answer ->
        val answerId = answer.id?.toLong() ?: return@forEach
        answers.add(AnswerPollStoredObject(answerId,
                answer.description ?: "",
                answer.link, answer.position, answer.resultHeader,
                answer.image?.author ?: "",
                answer.image?.description ?: "",
                answer.image?.fileMask ?: "",
                answer.image?.height ?: 0,
                answer.image?.sourceName ?: "",
                answer.image?.url ?: "",
                answer.image?.width ?: 0
        ))
    }
    val settings = responseItem.settingsResponseObject?.let {
        SettingsStoredObject(
                imagesPollId,
                it.dateEnd,
                it.hideResults,
                it.isActive,
                it.isNumber,
                it.multipleChoice,
                it.onlyAuthorized,
                it.showResultsBlock,
                it.ratio?.x ?: 0,
                it.ratio?.y ?: 0
        )
    }
    val poll = ImagesPollStoredObject(imagesPollId, responseItem.header,
            settings, answers)
    return BlockElement(imagesPoll = poll)
}

fun createInsetItem(responseItem: InsetResponseObject): BlockElement {
    return BlockElement(inset = InsetStoredObject(responseItem.text))
}

fun createInstagramItem(responseItem: InstagramResponseObject): BlockElement {
    return BlockElement(instagram = InstagramStoredObject(
            imageUrl = responseItem.imageUrl,
            subtitle = responseItem.subtitle,
            title = responseItem.title,
            url = responseItem.url
    ))
}

/**
 * Returns null rather than an empty list when there are no links. A linked item without urls is
 * stored with an empty url and its header unchanged.
 */
fun createLinksList(links: List<DetailsDataResponseObject>?): RealmList<LinkedNewsStoredObject>? =
        if (links.isNullOrEmpty()) null else {
            val list = RealmList<LinkedNewsStoredObject>()
            links.forEach { linkedNews ->
                list.add(LinkedNewsStoredObject(linkedNews.header, linkedNews.urls?.url
                        ?: ""))
            }
            list
        }

fun createLogoItem(responseItem: LogoResponseObject): BlockElement {
    // The logo image is converted without a position argument.
    return BlockElement(logo = LogoStoredObject(responseItem.image.createPhotoStoredObjectFrom(),
            responseItem.sourse))
}

/**
 * Returns null only when the main text, posts, lead and cards are all missing or empty, so an
 * article with just a lead still gets a container. The main text is numbered from zero, and its
 * counters seed the other three sections.
 */
private fun createNewsDetailsContainer(detailsData: DetailsDataResponseObject): NewsDetailsContainer? {
    val details = detailsData.text?.toList()
    if ((details.isNullOrEmpty() && detailsData.posts.isNullOrEmpty() && detailsData.lead.isNullOrEmpty() &&
                    detailsData.cards.isNullOrEmpty())) return null

    val detailsList = RealmList<BlockElement>()
    val testResults = RealmList<TestResultStoredObject>()
    // The article url and id are passed down so that any polls found can be linked back to this
    // article.
    val detailsContainer = createBlocksStoredListFrom(details, 0, 0, 0, 0, detailsData.urls?.url ?: "", detailsData.id)
    detailsContainer?.also {
        detailsList.addAll(it.list)
        testResults.addAll(it.testResults)
    }
    val photoCounter = detailsContainer?.photoCounter ?: 0
    val videoCounter = detailsContainer?.videoCounter ?: 0
    val testCounter = detailsContainer?.testCounter ?: 0
    val pollCounter = detailsContainer?.pollCounter ?: 0
    // posts, lead and cards each continue counting from the counters of the main text
    val postsContainer = createPostsContainer(detailsData.posts, photoCounter, videoCounter, testCounter, pollCounter,
            detailsData.urls?.url ?: "", detailsData.id)
    val leadContainer = createBlocksStoredListFrom(detailsData.lead, photoCounter, videoCounter, testCounter, pollCounter,
            detailsData.urls?.url ?: "", detailsData.id)
    val cardsContainer = createCardsContainer(detailsData.cards, photoCounter, videoCounter, testCounter, pollCounter,
            detailsData.urls?.url ?: "", detailsData.id)
    // Test results are merged in this order: main text, posts, cards, lead.
    postsContainer?.also { testResults.addAll(it.testResults) }
    cardsContainer?.also { testResults.addAll(it.testResults) }
    leadContainer?.also { testResults.addAll(it.testResults) }
    // The reported test counter is the one left after the posts when posts exist, and otherwise
    // the main text's counter. Tests counted in cards or lead do not change it.
    return NewsDetailsContainer(detailsList,
            postsContainer?.list,
            testResults,
            postsContainer?.testCounter ?: testCounter,
            cardsContainer?.list,
            leadContainer?.list)
}

/**
 * The opinion disclaimer is passed as the seventeenth positional argument of BlockElement, with
 * the sixteen before it left null.
 */
fun createOpinionDisclaimerItem(responseItem: OpinionDisclaimerResponseObject): BlockElement {
    val item = OpinionDisclaimerStoredObject(text = responseItem.text)
    return BlockElement(null, null, null, null,
            null, null, null, null,
            null, null, null,
            null, null, null, null,
            null, item)
}

/**
 * A null photo still yields a PhotoItem, with an empty url, zero width and height, and null
 * description and author.
 */
fun createPhotoItem(photo: PhotoBlockResponseObject?, position: Int): PhotoItem {
    return PhotoItem(photo?.url ?: "", photo?.description, photo?.author,
            photo?.width ?: 0, photo?.height ?: 0, position)
}

/**
 * Needs both the answer list and the media block; otherwise, or when there are no answers, it
 * returns null and the caller leaves the poll counter as is. The integer media flags become true
 * only when they equal 1, so 0, 2 or any other value gives false.
 */
fun createPoll(responseItem: PollBlockResponseObject, targetUrl: String, newsId: Long, pollCounter: Int): BlockElement? {
    if (responseItem.pollItemList != null && responseItem.media != null) {
        val answers = RealmList<PollAnswerStoredObject>()
        responseItem.pollItemList.forEach {
            answers.add(PollAnswerStoredObject(it.answerId, it.content))
        }
        if (!answers.isEmpty()) {
            // keep only the digits of the poll identifier
            val pollId = Regex("[^\\d]").replace(responseItem.media.poll, "")
            // For example, a media poll value of poll_123 becomes the id 123.
            val poll = PollStoredObject(pollId, newsId,
                    responseItem.media.multiple == 1,
                    responseItem.media.hidden == 1,
                    responseItem.media.status,
                    responseItem.media.totalAsNumber == 1,
                    responseItem.media.auth == 1,
                    responseItem.pollTitle,
                    responseItem.pollImage.createPhotoStoredObjectFrom(0),
                    answers, targetUrl, pollCounter)
            // The poll goes into the fourteenth positional argument of BlockElement, with the
            // thirteen before it null.
            return BlockElement(null, null, null, null,
                    null, null, null, null,
                    null, null, null,
                    null, null, poll)
        }
    }
    return null
}

fun createQuoteItem(responseItem: QuoteResponseObject): BlockElement {
    return BlockElement(quote = QuoteStoredObject(responseItem.text, responseItem.author))
}

/**
 * Returns null instead of an empty RealmList for null or empty input; otherwise the strings are
 * copied in order.
 */
fun createRealmListFromStrings(list: List<String>?): RealmList<String>? = if (list.isNullOrEmpty()) null else {
    val realmList = RealmList<String>()
    list.forEach {
        realmList.add(it)
    }
    realmList
}

fun createReferenceItem(responseItem: ReferenceResponseObject): BlockElement =
        BlockElement(reference = ReferenceStoredObject(responseItem.text))

/**
 * Returns null when the answer list or media is missing, or when there are no answers. Any
 * isCorrect value other than 0 marks an answer correct. The poll image is converted at position 0,
 * outside the running photo numbering.
 */
fun createTestItem(responseItem: TestBlockResponseObject): BlockElement? {
    val test = if (responseItem.testItemList != null && responseItem.media != null) {
        val testAnswers = RealmList<TestAnswerStoredObject>()
        responseItem.testItemList.forEach {
            testAnswers.add(TestAnswerStoredObject(it.answerId, it.content,
                    it.isCorrect != 0, it.answer))
        }
        return if (testAnswers.isEmpty()) null else
            BlockElement(test = TestStoredObject(
                    testId = responseItem.media.testId,
                    pollImage = responseItem.pollImage.createPhotoStoredObjectFrom(0),
                    testQuestion = responseItem.pollTitle,
                    answerList = testAnswers
            ))
    } else null
    return test
}

/**
 * The result image is converted at position 0; the title and maxThreshold pass through unchanged.
 */
fun createTestResultItem(responseItem: TestResultBlockResponseObject): TestResultStoredObject =
        TestResultStoredObject(responseItem.title, responseItem.maxThreshold,
                responseItem.resultImage.createPhotoStoredObjectFrom(0))

/**
 * Cleans the HTML, splits it into pieces at paragraph and list ends, and drops blank pieces. A
 * piece that is entirely a table becomes a table element, and any other piece becomes a paragraph.
 * For example, <p>A</p><p>B</p> cleans to A*divider*B*divider* and gives two paragraphs, A and B.
 * Null text gives an empty list.
 */
private fun TextBlockResponseObject.createTextItem(): List<BlockElement> =
        text?.clearText(true)?.split("*divider*")?.filter { !it.isEmpty() && !it.isBlank() }?.toList()?.map {
            // The table check can work without DOTALL because clearText has already removed
            // newline characters from the text.
            if (it.matches(Regex("<table.*?>.*?</table>"))) BlockElement(table = TableStoredObject(it)) else
                BlockElement(paragraph = ParagraphStoredObject(it))
        }?.toList() ?: listOf()


/**
 * The preview image is converted without a position argument, and the url is passed by name.
 */
fun createVideoItem(responseItem: VideoItemResponseObject): BlockElement {
    return BlockElement(video = VideoStoredObject(responseItem.author, responseItem.description,
            responseItem.previewImage.createPhotoStoredObjectFrom(), url = responseItem.url))
}

/**
 * Copies the answer options, questions and results in response order. Each question, each result
 * and the test itself get their image converted at position 0, outside the article's photo
 * numbering.
 */
fun createYesNoTestItem(responseItem: YesNoTestBlockResponseObject): BlockElement {
    val answersOptions = responseItem.value.answersOptions
    val answers = RealmList<YesNoTestAnswerStoredObject>().apply {
        answersOptions.forEach {
            add(YesNoTestAnswerStoredObject(it.id, it.text))
        }
    }
    val questions = responseItem.value.questions
    val storedQuestions = RealmList<YesNoTestQuestionStoredObject>().apply {
        questions.forEach {
            add(YesNoTestQuestionStoredObject(it.correctAnswerId, it.id, it.imageInfo.createPhotoStoredObjectFrom(0), it.text))
        }
    }
    val results = responseItem.value.results
    val storedResults = RealmList<YesNoTestResultStoredObject>().apply {
        results.forEach {
            add(YesNoTestResultStoredObject(it.correctAnswersCount, it.id, it.imageInfo.createPhotoStoredObjectFrom(0), it.text))
        }
    }

    val yesNoTestStoredObject = YesNoTestStoredObject(testId = responseItem.pollId,
            answersOptions = answers, description = responseItem.value.description,
            photo = responseItem.value.imageInfo.createPhotoStoredObjectFrom(0), questions = storedQuestions,
            questionsCount = responseItem.value.questionsCount, results = storedResults)
    return BlockElement(yesNoTest = yesNoTestStoredObject)
}

/**
 * Turning closing paragraph tags into the divider must come first. Later steps strip the remaining
 * paragraph markup, and without the marker the split in createTextItem would have nothing to split
 * on. Opening p tags with attributes are reduced to plain p first so the literal removal further
 * down catches them. The ends of lists also get a divider, so each list becomes its own piece.
 * With divider false, no markers are inserted at all.
 */
private fun String.clearText(divider: Boolean) =
        replace(Regex("<\\/p>"), if (divider) "*divider*" else "")
                .replace(Regex("<p.*?>"), "<p>")
                .replace(Regex("<br\\s*\\/>|<p>\\s*?<\\/p>|<p>\\s*?<br\\s*?/>\\s*?<\\/p>"), "<br>")
                .trim()
                .replace("\n", "")
                .replace("<p>", "")
                .replace("</p>", "")
                .replace("<ol>", "<oll>")
                .replace("</ol>", "</oll>" + if (divider) "*divider*" else "")
                .replace("<ul>", "<ull>")
                .replace("</ul>", "</ull>" + if (divider) "*divider*" else "")
                .replace("<li>", "<lii>")
                .replace("</li>", "</lii>")

/**
 * True only when the whole string is a single tag. Quoted attribute values may contain a closing
 * bracket: <a title="x>y"> matches, while <b>Ad</b> and plain text do not. Null gives false.
 */
fun isValidHTMLTag(str: String?): Boolean {
    val tagsPattern = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")
    if (str == null) {
        return false
    }
    val matcher = tagsPattern.matcher(str)
    return matcher.matches()
}

/**
 * Returns null when the response has no article or no detailsData. Authors and social share images
 * become lists of names and image strings, or null when empty. Body sections come from the details
 * container, and when there is no body the test counter falls back to 0. Votes always become a
 * list, empty if the response has none, with a missing count stored as 0. A missing updatedAt is
 * passed to parseIsoDate as an empty string.
 */
fun NewsDetailsResponse.parse(): NewsDetailsStoredObject? {
    val detailsData = article?.detailsData ?: return null
    val authors = if (detailsData.authors.isNullOrEmpty()) null else {
        val list = RealmList<String>()
        detailsData.authors.forEach { author ->
            list.add(author.name)
        }
        list
    }
    val socialShare = if (detailsData.socialShare.isNullOrEmpty()) null else {
        val list = RealmList<String>()
        detailsData.socialShare.forEach { share ->
            list.add(share.image)
        }
        list
    }
    val container = createNewsDetailsContainer(detailsData)
    return NewsDetailsStoredObject(id = detailsData.id,
            authors = authors,
            commentsCount = detailsData.commentsCount,
            commercialLabelObject = createCommercialStoredLabel(detailsData.commercialLabel, detailsData.isCommercial),
            customUrl = detailsData.customUrl,
            digestCategories = detailsData.formats.createCategoryStoredObjectListFrom(),
            header = detailsData.header, headerKeywords = createRealmListFromStrings(detailsData.headerKeywords),
            isCommentsAllowed = detailsData.isCommentsAllowed, isCommercial = detailsData.isCommercial,
            isCriminal = detailsData.isCriminal, isValidated = detailsData.isValidated, linkedNews = createLinksList(detailsData.links), mainPhoto = detailsData.mainPhoto.createPhotoStoredObjectFrom(),
            posts = container?.postsList, publishAt = detailsData.publishAt,
            rubricsList = detailsData.rubrics.createCategoryStoredObjectListFrom(), rugionCommentsUuid = detailsData.rugionCommentsUuid,
            socialShare = socialShare, sourceAndAuthors = detailsData.sourceAndAuthors,
            subHeader = detailsData.subheader, tags = createRealmListFromStrings(detailsData.tags),
            new = container?.detailsList, themesList = detailsData.themes.createCategoryStoredObjectListFrom(),
            testResultsList = container?.testResultsList,
            testCounter = container?.testCounter ?: 0, type = detailsData.type,
            updatesStatus = detailsData.updatesStatus, url = detailsData.urls?.url,
            urlComments = detailsData.urls?.urlComments, viewsCount = detailsData.viewsCount,
            updated = DateImageUtils.parseIsoDate(detailsData.updatedAt ?: ""),
            votes = RealmList<VoteStoredObject>().apply { detailsData.votes.forEach { add(VoteStoredObject(it.count ?: 0, it.name, it.title)) } },
            baa = detailsData.isBaa, cards = container?.cards,
            isContraindications = detailsData.isContraindications, lead = container?.lead)
}

/**
 * Normalizes a null or empty label to an empty string; any other text passes through unchanged.
 */
fun validateLabelText(commercialLabelObject: String?): String {
    return if (commercialLabelObject.isNullOrEmpty()) "" else commercialLabelObject
}

/**
 * Each answer entry is destructured into an id and a count, and the count is widened to Long. The
 * poll id comes from the caller because the response does not supply it. The current time is
 * stored alongside the result.
 */
fun PollResultResponse.parse(pollId: String): PollResultStoredObject {
    val answers = RealmList<AnswerStoredObject>()
    this.answers.forEach { (id, count) ->
        answers.add(AnswerStoredObject(id, count.toLong()))
    }
    val votedArray = RealmList<String>()
    voted.forEach { votedId ->
        votedArray.add(votedId)
    }
    return PollResultStoredObject(answers, isMultiple, status, timeEnd,
            totalAsNumber, users, pollId, votedArray, System.currentTimeMillis())
}

/**
 * Converts the posts under translation_posts with all counters at zero, an empty url and id 0L.
 * With no posts, the result holds an empty list and the timestamp argument is left out; otherwise
 * the current time is passed in as well.
 */
fun NewPostsResponse.parse(): NewsPostsStoredObject {
    val posts = translation_posts?.data?.posts
    return if (posts.isNullOrEmpty()) NewsPostsStoredObject(RealmList<PostItemStoredObject>())
    else {
        val container = createPostsContainer(posts, 0, 0, 0, 0, "", 0L)
        if (container == null) NewsPostsStoredObject(RealmList<PostItemStoredObject>())
        else NewsPostsStoredObject(container.list, System.currentTimeMillis())
    }
}


/**
 * With no answers, a default ImagesPollStoredObject is returned, and votedUsersCount is not
 * copied. Otherwise each answer keeps only its id (null becomes 0L), its voted flag and its vote
 * count.
 */
fun PollImagesResponse.parse(): ImagesPollStoredObject {
    if (answers.isNullOrEmpty()) {
        return ImagesPollStoredObject()
    }
    return ImagesPollStoredObject(
            answers = RealmList<AnswerPollStoredObject>().apply {
                // this@parse is needed because inside apply the plain this refers to the RealmList
                // being filled, not to the response.
                this@parse.answers.forEach { answer ->
                    add(
                            AnswerPollStoredObject(
                                    id = answer.id ?: 0L,
                                    isVoted = answer.isVoted,
                                    votesCount = answer.votesCount
                            )
                    )
                }
            },
            votedUsersCount = votedUsersCount
    )
}
