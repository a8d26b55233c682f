/*
 * Declares each network call as an RxJava Single, so every call yields one result or one error;
 * the interface sets no scheduler, leaving threading to its callers.
 */
package unnamed

import io.reactivex.Single
import ru.fenroria.news.lib.news.data.response.StoriesResponse
import ru.fenroria.news.lib.news.data.storage.entities.ParsedDigestBundle
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsPostsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject

/**
 * The news module's network side (NewsRepositoryImpl2): each call builds its request from the
 * config, calls NewsService and maps the answer to stored objects.
 */
interface NewsProvider {

    fun postAuthorization(params: AuthorizedQuery): Single<Boolean>

    /**
     * Unlike getPollImages, this one also takes expiresAt besides the user id, app version and
     * creation time.
     */
    fun getImagesPoll(userId: Long, appVersion: Int, createdAt: Long, expiresAt: Long): Single<ImagesPollStoredObject>

    fun getAccessCode(id: Long, value: Int): Single<String>

    fun getPollResult(pollParams: PollResultQuery): Single<PollResultStoredObject>

    fun getDigest(rubricName: String): Single<ParsedDigestBundle>

    fun getMenu(): Single<MenuStoredObject>

    fun getAutoData(regionId: Int): Single<AutoData>

    fun sendVote(id: Long, value: Int, vote: String): Single<Boolean>

    fun getStories(regionId: Int): Single<StoriesResponse>

    fun getNewPosts(newPostsParams: NewPostsParams): Single<NewsPostsStoredObject>

    fun getPollImages(userId: Long, appVersion: Int, createdAt: Long): Single<ImagesPollStoredObject>

    /**
     * Answers with a list of results for one PollRef, while getPollResult gives a single result
     * for a PollResultQuery.
     */
    fun getPollResults(pollParams: PollRef): Single<List<PollResultStoredObject>>

    fun getSessionDelta(limit: Int, delta: Long): Single<Long>

    /**
     * page and size pick one slice of the list that params describes.
     */
    fun getNewsList(params: NewsListParameter, page: Int, size: Int): Single<List<NewsDetails2>>

    /**
     * Both id and url are nullable, so an article can be requested by either one.
     */
    fun getNewsDetails(id: Long?, url: String?, from: Int): Single<NewsDetailsStoredObject>

    fun getToken(): Single<String>
}
