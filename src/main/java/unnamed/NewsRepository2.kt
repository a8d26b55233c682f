/*
 * Declares the repository's reads and writes as RxJava types: Single for one answer, Maybe where
 * there may be none, Observable where several values can follow, and getSettings as a plain call.
 * NewsFeedLoader blocks on getNewsHeaderData, getNewsContainer, getOpinions, getRubricNewsList and
 * getRubricNews one after another inside a fromCallable, while MigrationInteractor moves
 * getCurrentDigestTime onto its job and UI schedulers.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The news module's repository (NewsRepositoryImpl): stored news, digests, articles, stories,
 * polls and votes, loaded through NewsProvider when online.
 */
interface NewsRepository2 {

    /**
     * As an Observable, the story list can be emitted more than once.
     */
    fun getStories(): Observable<List<StoryItem>>

    fun getNewsList(newsListParams: NewsListParameter, offset: Int, limit: Int): Single<List<NewsDetails2>>

    fun getRubricNews(rubricName: String, offset: Int): Single<StoriesBundle>

    fun sendMistake(mistakeParams: AuthorizedQuery): Single<Boolean>

    fun getNewsText(newsId: Long, pollId: Int): Single<String>

    fun sendAnswer(id: Long, pollId: Int, updateTime: Long, params: Long): Single<ImagesPollItem>

    fun sendViewStory(id: Long, pollId: Int): Single<Boolean>

    fun getAuto(newsId: Int): Single<AutoData>

    fun sendUserVote(newsId: Long, pollId: Int, answer: String): Single<Boolean>

    fun setFavorite(id: Long, favorite: Boolean): Single<Boolean>

    fun getNewsPage(offset: Int, limit: Int): Single<List<NewsDetails2>>

    fun loadNewPosts(newPostsParams: NewPostsParams): Maybe<PostList>

    fun getNewsListPage(offset: Int, limit: Int): Single<List<NewsDetails2>>

    fun getRubricNewsList(rubricName: String, offset: Int): Single<RubricContainer>

    fun setNewsRead(itemCount: Int, newsId: Long): Single<Long>

    fun isAdAllowed(newsId: Long): Single<Boolean>

    /**
     * NewsFeedLoader reads only the container's news; an empty list gives that block no row.
     */
    fun getNewsContainer(newsListParams: NewsPageRequest): Single<NewsContainer>

    fun getOpinions(): Single<List<NewsOpinion>>

    fun getDigestBundles(params: DigestParams): Observable<DigestConfig>

    fun sentReaction(itemCount: Long, status: String): Single<Boolean>

    fun getNewsHeaderData(): Single<ScreenDataHolder>

    /**
     * An empty Maybe makes MigrationInteractor complete without emitting a region.
     */
    fun getCurrentDigestTime(): Maybe<Int>

    fun getSettings(): StoryBatch

    fun sendPollVote(pollParams: PollResultQuery): Single<PollResult>

    fun getNewsDetails(params: DetailsParams): Single<DetailsContainer>

    fun loadStories(forceUpdate: Boolean): Single<Boolean>

    fun getPollResult(pollParams: PollRef): Single<PollResult>
}
