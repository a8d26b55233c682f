package ru.fenroria.news.lib.news.data.response

import com.google.gson.annotations.JsonAdapter
import ru.fenroria.news.lib.news.data.response.deserializer.CategoryListDeserializer
import ru.fenroria.news.lib.news.data.response.deserializer.MainPhotoDeserializer
import ru.fenroria.news.lib.news.data.response.deserializer.NewsBlocksDeserializer
import ru.fenroria.news.lib.news.data.response.deserializer.UrlsDeserializer

/**
 * The article as GetNewsDetailsRequest answers it (ArticleResponseObject.detailsData); the
 * mapper in DetailsResponseMapper turns it into a NewsDetailsStoredObject. links holds the linked
 * records, of which only header and urls are read.
 */
class DetailsDataResponseObject(
    val id: Long = 0,
    val authors: List<Author>? = null,
    val commentsCount: Long = 0,
    val commercialLabel: String? = null,
    val customUrl: String? = null,
    @JsonAdapter(CategoryListDeserializer::class)
    val formats: List<CategoryResponseObject>? = null,
    val header: String? = null,
    val headerKeywords: List<String>? = null,
    val isCommentsAllowed: Boolean = false,
    val isCommercial: Boolean = false,
    val isCriminal: Boolean = false,
    val isValidated: Boolean = false,
    val links: List<DetailsDataResponseObject>? = null,
    @JsonAdapter(MainPhotoDeserializer::class)
    val mainPhoto: PhotoBlockResponseObject? = null,
    val posts: List<PostItemResponseObject>? = null,
    val publishAt: String? = null,
    @JsonAdapter(CategoryListDeserializer::class)
    val rubrics: List<CategoryResponseObject>? = null,
    val rugionCommentsUuid: String? = null,
    val socialShare: List<SocialShare>? = null,
    val sourceAndAuthors: String? = null,
    val subheader: String? = null,
    val tags: List<String>? = null,
    @JsonAdapter(NewsBlocksDeserializer::class)
    val text: List<BlockElementResponseObject>? = null,
    @JsonAdapter(CategoryListDeserializer::class)
    val themes: List<CategoryResponseObject>? = null,
    val type: String? = null,
    val updatesStatus: String? = null,
    @JsonAdapter(UrlsDeserializer::class)
    val urls: UrlsResponseObject? = null,
    val viewsCount: Long = 0,
    val updatedAt: String? = null,
    val votes: List<VoteResponseObject> = emptyList(),
    val isBaa: Boolean = false,
    val isContraindications: Boolean = false,
    val cards: List<CardItemResponseObject>? = null,
    @JsonAdapter(NewsBlocksDeserializer::class)
    val lead: List<BlockElementResponseObject>? = null
) {
    /**
     * A share picture of the article.
     */
    class SocialShare(val image: String? = null)
}
