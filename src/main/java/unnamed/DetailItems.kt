package unnamed

import ru.fenroria.news.lib.news.data.storage.entities.details.SocialNetworks

// The items of an article's details list that the details delegates show, one class per kind of
// block (BlockElement.parseToDetailItem and DetailsFactory build them).

/** The in-article banner (AdsBannerDelegate). */
class AdsBannerItem : Block

/** A native ad between the posts of a live blog (BannerAdsDelegate). */
class BannerAdItem : Block

/** The pager of native ads at the end of an article (SliderAdDelegate). */
class SliderAdItem : Block

/** The trailing ad block that AdsInjectingListCallback appends; count is the number of ads it asks for. */
data class AdsPlaceholderItem(val count: Int) : Block

/** The "rate the app" row (AppRateAdapter). */
class AppRateItem : Block

/** An empty gap in the list. */
class SpacerItem : Block

/** The closing row of a live blog. */
class BroadcastFooter : Block

/** The article's head: title, subheader, date, counters and its format, rubric and theme labels. */
data class ArticleHeaderItem(
    val title: String,
    val commentsCount: Long,
    val viewsCount: Long,
    val date: String,
    val subHeader: String,
    val formats: List<CategoryItem>,
    val rubrics: List<CategoryItem>,
    val labels: List<CategoryItem>
) : Block

data class ParagraphDetailItem(val text: String) : Block

/** A lead paragraph shown above the article text (LeadDelegate). */
data class ParagraphItem(val text: String) : Block

data class InsetDetailItem(val text: String) : Block

data class ReferenceDetailItem(val text: String) : Block

/** Small print under the article: its source and authors, or a post's caption (FootnoteDelegate). */
data class FootnoteItem(val text: String) : Block

/** The disclaimer text under an opinion column. */
data class OpinionDisclaimerDetailItem(val text: String) : Block

/** A disclaimer given as html with one picture in it. */
data class DisclaimerDetailItem(val html: String) : Block

data class TableDetailItem(val html: String) : Block

/** A widget given as an html page, shown in a WebView. */
data class CustomWidgetDetailItem(val html: String) : Block

/** An embedded frame: a video player, a map, a puzzle... */
data class IFrameDetailItem(val url: String, val caption: String, val author: String) : Block

data class AudioItem(
    val url: String,
    val description: String,
    val author: String,
    val photo: DetailsPhotoItem?
) : Block

data class GalleryItem(val photos: List<DetailsPhotoItem>) : Block

data class InstagramItem(val imageUrl: String, val title: String, val subtitle: String, val url: String) : Block

data class VideoItem(val photo: DetailsPhotoItem, val title: String?, val author: String?, val videoUrl: String) : Block

/** The "18+" (baa) and contraindications marks of an article. */
data class AttentionConsumerImageItem(val showBaa: Boolean = false, val showContraindications: Boolean = false) : Block

/** The article's related links, under a title. */
data class LinkedNewsBlock(val title: String, val links: List<Link>) : Block

/** A live-blog post's header: its time (seconds) and the link that shares it. */
data class PostItem(val id: Long, val date: Long, val link: String, val subtitle: String) : Block

/** The article's footer: authors, ad label, tags and reactions. */
data class FooterItem(
    val text: String,
    val viewsCount: Long,
    val label: CommercialLabel?,
    val tags: List<String>,
    val votes: VotesContainer
) : Block

data class SocialNetworkItem(val network: SocialNetworks, val link: String)

/** A link of an article: where it leads and its text. */
data class Link(val url: String, val title: String)

/** The "advertisement" label of a commercial article, in its colours. */
data class CommercialLabel(val text: String, val textColor: Int = 0, val backgroundColor: Int = 0)

/** A post of a live blog: its blocks, time (seconds), subtitle and share link. */
data class Post(
    val id: Long,
    val publishAt: Long,
    val subtitle: String,
    val url: String,
    val details: List<Block>
)

/** An answer of a test: whether it is correct, the comment shown once answered, and how it stands now. */
data class TestAnswer(
    val answerId: Int,
    val content: String,
    val correct: Boolean,
    val answer: String,
    var answerStatus: AnswerStatus = AnswerStatus.SHOWED
)

/** The result card of the article's tests, under its title. */
data class TestResultItem(val title: String) : Block

/** One of the two answers of a yes/no test's questions. */
data class YesNoTestAnswer(val id: Int, val text: String)

/** A result of a yes/no test: shown to a reader with at most maxCorrectAnswers right answers. */
data class Option(val id: Int, val text: String, val photo: DetailsPhotoItem?, val maxCorrectAnswers: Int)
