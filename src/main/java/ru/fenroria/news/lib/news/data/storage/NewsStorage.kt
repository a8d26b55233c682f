/*
 * Declares the storage contract the news data layer works against. It covers reading and saving
 * news lists and pages, details, digests, stories, poll results and settings, votes and reactions,
 * and search results, plus clear and isEmpty. Reads mostly return mapped types from the unnamed
 * package. Several save methods take stored entity objects directly.
 */
package ru.fenroria.news.lib.news.data.storage

import ru.fenroria.news.lib.news.data.response.StoriesResponse
import ru.fenroria.news.lib.news.data.storage.entities.ParsedDigestBundle
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsPostsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject

import unnamed.AutoData
import unnamed.ArticleData
import unnamed.ArticleSection
import unnamed.DetailsContainer
import unnamed.DigestConfig
import unnamed.DigestParams
import unnamed.ImagesPollItem
import unnamed.NewsDetails2
import unnamed.NewsListParameter
import unnamed.NewsOpinion
import unnamed.NewsPageRequest
import unnamed.PollResult
import unnamed.ScreenDataHolder
import io.reactivex.Flowable
import unnamed.StoryBatch
import unnamed.StoryItem

interface NewsStorage {

    fun getItemsBy(request: NewsPageRequest): List<NewsDetails2>

    fun getItemsRange(fromIndex: Int, toIndex: Int): List<NewsDetails2>

    fun getItemsPage(parameter: NewsListParameter, pageNumber: Int, pageSize: Int): List<NewsDetails2>

    fun getPagedItems(pageNumber: Int, pageSize: Int): List<NewsDetails2>

    fun saveItems(items: List<NewsDetails2>, parameter: NewsListParameter)

    /**
     * Returns an RxJava Flowable, so callers receive lists of StoryItem by subscribing rather than
     * as a single return value.
     */
    fun observeItems(): Flowable<List<StoryItem>>

    /**
     * findItems, getStoriesCache and getPoll return nullable types, so callers must handle a null
     * result.
     */
    fun findItems(params: DigestParams): DigestConfig?

    fun getNewsDetails(id: Long, alias: String): PollResult

    fun getTitle(id: Long): String

    fun getNewsPage(id: Long?, alias: String?): DetailsContainer

    /**
     * saveNewsDetails, saveDigest and saveStories report their outcome as a Boolean, whereas the
     * other save methods return nothing.
     */
    fun saveNewsDetails(detailsObject: NewsDetailsStoredObject): Boolean

    fun getDigest(): StoryBatch

    fun saveDigest(data: ParsedDigestBundle): Boolean

    fun saveStories(stories: StoriesResponse, sectionsCount: Int): Boolean

    fun getStoriesCache(): ScreenDataHolder?

    fun updateFlag(itemId: Long, flag: Boolean): Boolean
    fun savePollResult(answers: PollResultStoredObject, itemId: Long)
    fun isNewsRead(newsId: Long): Boolean
    fun isBlocked(itemId: Long, typeId: Int): Boolean
    fun getLastUpdate(itemId: Long): Long
    fun savePollSettings(model: AutoData)
    fun getPollSettings(): AutoData
    fun clear()
    fun savePosts(newsId: Long, model: NewsPostsStoredObject)
    /**
     * simpleVoted defaults to false. Kotlin does not let overrides redeclare defaults, so this
     * default holds for every implementation, and calls through the interface may omit it.
     */
    fun saveUserVote(newsId: Long, name: String, simpleVoted: Boolean = false)
    fun sentReaction(newsId: Long, name: String): Boolean
    fun saveImagesPoll(itemId: Long, poll: ImagesPollStoredObject)
    fun getPoll(newsId: Long): ImagesPollItem?
    fun hasVote(newsId: Long, pollId: Long): Boolean
    fun getPollAnswers(): List<NewsOpinion>
    fun isPollResultSaved(list: List<PollResultStoredObject>, pollId: Long): Boolean
    fun getSearchResults(query: String, page: Int): List<ArticleSection>
    fun getAnswers(query: String, page: Int): List<ArticleData>
    fun isEmpty(): Boolean

}
