/*
 * Serves news, polls, votes, menus, stories and session data as reactive Single chains against a
 * remote service. Most methods follow one path: read zero to three tokens from tokenAccessFacade,
 * pass them with the caller's arguments to requestFacade to build a request, call the matching
 * newsApiService endpoint with that request's string form and its header or accept value, then
 * convert the response with a parse or toNewsItem mapper. Nothing runs until the returned Single
 * is subscribed. The class holds only its injected collaborators between calls. A few methods turn
 * failures into fallback values, while the rest pass errors on to the subscriber.
 */
package unnamed

import java.util.Collections
import ru.fenroria.news.lib.news.data.response.StatusResponse
import ru.fenroria.news.lib.news.data.response.StoriesResponse
import ru.fenroria.news.lib.news.data.response.mapper.parse
import ru.fenroria.news.lib.news.data.response.mapper.toNewsItem
import ru.fenroria.news.lib.news.data.storage.entities.ParsedDigestBundle
import ru.fenroria.news.lib.news.data.storage.entities.details.ImagesPollStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsDetailsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.NewsPostsStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.details.PollResultStoredObject
import ru.fenroria.news.lib.news.data.storage.entities.menu.MenuStoredObject
import io.reactivex.Single
import okhttp3.MultipartBody

/**
 * Each public method returns a cold Single, so a subscriber that subscribes twice repeats every
 * token lookup and network call.
 */
class NewsRepositoryImpl2(
    private val newsApiService: NewsService,
    private val requestFacade: ConfigApi,
    private val tokenAccessFacade: ArticleContent,
    private val imageLoader: ImageLoader
) : NewsProvider {

    /**
     * Uses the title token only. The result is true only for status 200. Other statuses give
     * false, and failures in the token, request-building or network steps reach the subscriber as
     * errors.
     */
    override fun postAuthorization(params: AuthorizedQuery): Single<Boolean> {
        return tokenAccessFacade.title
            .flatMap { token ->
                requestFacade
                    .getRequest(
                        GetPollImagesQueryRequest(
                            PollImagesParams(
                                params.type,
                                params.text,
                                params.prev,
                                params.next,
                                params.comment,
                                params.link,
                                params.title,
                                params.newsId,
                                token = token
                            )
                        )
                    )
            }
            .flatMap {
                // The built request supplies the string, header and body passed to sendMistake, so
                // the body from requestFacade is sent unchanged.
                newsApiService.sendMistake(it.toString(), it.header, it.body)
            }
            .map {
                it.status == 200
            }
    }

    /**
     * Waits for three tokens (images, author, description) before building the request, so a
     * failure in any one fails the whole Single. Unlike getPollImages, it takes the second token
     * from author rather than title and also passes expiresAt.
     */
    override fun getImagesPoll(
        userId: Long,
        appVersion: Int,
        createdAt: Long,
        expiresAt: Long
    ): Single<ImagesPollStoredObject> {
        // zipWith pairs images with author, then a second zipWith adds description into a Triple,
        // read below as first.token, second and third.
        return tokenAccessFacade.images
            .zipWith(tokenAccessFacade.author) { accessData, sessionToken ->
                accessData to sessionToken
            }
            .zipWith(tokenAccessFacade.description) { data, deviceToken ->
                Triple(data.first, data.second, deviceToken)
            }
            .flatMap {
                requestFacade
                    .getRequest(
                        PollVoteRequest(
                            AuthHeaders(
                                userId,
                                appVersion,
                                it.first.token,
                                it.second,
                                it.third,
                                createdAt,
                                expiresAt
                            )
                        )
                    )
            }
            .flatMap {
                newsApiService.postPollImages(it.toString(), it.header)
            }
            .map {
                it.parse()
            }
    }

    /**
     * Never emits an error: a null vote and any failure along the chain both give "". Callers
     * therefore cannot tell "no vote" apart from a failed lookup.
     */
    override fun getAccessCode(id: Long, value: Int): Single<String> {
        return tokenAccessFacade.images
            .zipWith(tokenAccessFacade.title) { accessData, sessionToken ->
                accessData to sessionToken
            }
            .zipWith(tokenAccessFacade.description) { data, deviceToken ->
                Triple(data.first, data.second, deviceToken)
            }
            .flatMap {
                requestFacade
                    .getRequest(
                        GetArticleVotesRequest(
                            VoteRequest(
                                id,
                                value,
                                it.first.token,
                                it.second,
                                it.third
                            )
                        )
                    )
            }
            .flatMap {
                newsApiService.getArticleVotesList(it.toString(), it.header)
            }
            .map {
                // A response whose vote is null becomes "" here, before the error fallback is
                // reached.
                it.vote ?: ""
            }
            .onErrorReturn {
                ""
            }
    }

    /**
     * Needs only the images token. Unlike the other calls, it uses getFormRequest and sends a
     * multipart body.
     */
    override fun getPollResult(pollParams: PollResultQuery): Single<PollResultStoredObject> {
        return tokenAccessFacade.images
            .flatMap { data ->
                requestFacade
                    .getFormRequest(
                        PollVoteParams2(
                            PollVoteParams(
                                pollParams.regionId,
                                pollParams.newsId,
                                pollParams.answers,
                                pollParams.pollId,
                                data.token
                            )
                        )
                    )
            }
            .flatMap {
                // The request's multipart list and body map become form parts through
                // buildFormBody, with the body entries added first.
                newsApiService.votePoll(it.toString(), it.header, buildFormBody(it.multipart, it.body))
            }
            .map {
                // The poll id from the query is handed to the parser, so the stored result is tied
                // to the requested poll.
                it.parse(pollParams.pollId)
            }
    }

    /**
     * Needs no token: the request is built from the rubric name alone, and that same name is
     * passed on to the parser.
     */
    override fun getDigest(rubricName: String): Single<ParsedDigestBundle> {
        return requestFacade
            .getRequest(RubricParams(rubricName))
            .flatMap {
                newsApiService.getDigest(it.toString(), it.accept)
                    .map {
                        it.parse(rubricName)
                    }
            }
    }

    /**
     * Needs no token. The menu response is parsed inside the inner flatMap, so parsing happens
     * once per fetch.
     */
    override fun getMenu(): Single<MenuStoredObject> {
        return requestFacade
            .getRequest(GetMenuRequest())
            .flatMap {
                newsApiService.getMenu(it.toString(), it.accept)
                    .map {
                        it.parse()
                    }
            }
    }

    /**
     * Needs no token. The response for the region is mapped through its parse extension into
     * AutoData.
     */
    override fun getAutoData(regionId: Int): Single<AutoData> {
        return requestFacade
            .getRequest(RegionIdRequest(regionId))
            .flatMap {
                newsApiService.getAutoData(it.toString(), it.accept)
            }
            .map {
                it.parse()
            }
    }

    /**
     * Same token triple as getAccessCode, with the vote string added to VoteRequest. Any error
     * gives false rather than an error, so false means either a non-200 status or a failed step.
     */
    override fun sendVote(id: Long, value: Int, vote: String): Single<Boolean> {
        return tokenAccessFacade.images
            .zipWith(tokenAccessFacade.title) { accessData, sessionToken ->
                accessData to sessionToken
            }
            .zipWith(tokenAccessFacade.description) { data, deviceToken ->
                Triple(data.first, data.second, deviceToken)
            }
            .flatMap {
                requestFacade
                    .getRequest(
                        ArticleVoteRequest(
                            VoteRequest(
                                id,
                                value,
                                it.first.token,
                                it.second,
                                it.third,
                                vote
                            )
                        )

                    )
            }
            .flatMap {
                newsApiService.getArticleVotes(it.toString(), it.header)
            }
            .map {
                it.status == 200
            }
            .onErrorReturn {
                false
            }
    }

    /**
     * Mutates the parsed response in place and emits the same object. Stories and slides without
     * an image get an empty string passed to resizeUrl.
     */
    override fun getStories(regionId: Int): Single<StoriesResponse> {
        return requestFacade
            .getRequest(StoriesRequest(regionId))
            .flatMap {
                newsApiService.getStories(it.toString(), it.accept)
            }
            .map {
                it.data?.map { story ->
                    story.imageLink = resizeUrl(story.image?.url ?: "", 400)
                    story.slides?.map { slide ->
                        val url = resizeUrl(slide.image?.url ?: "", 0)
                        // Each slide URL is passed to imageLoader.load as the response is mapped,
                        // before the subscriber gets the stories.
                        imageLoader.load(url)
                        slide.imageLink = url
                    }
                }

                it
            }
    }

    /**
     * Needs no token. The news id, last post id and region come from the caller's params.
     */
    override fun getNewPosts(newPostsParams: NewPostsParams): Single<NewsPostsStoredObject> {
        return requestFacade
            .getRequest(
                PostsRequest(
                    newPostsParams.newsId,
                    newPostsParams.lastPostId,
                    newPostsParams.regionId
                )
            )
            .flatMap {
                newsApiService.getNewPosts(it.toString(), it.accept)
            }
            .map {
                it.parse()
            }
    }

    /**
     * Uses the images, title and description tokens, in contrast to getImagesPoll, which uses
     * author for the second slot and has no expiresAt.
     */
    override fun getPollImages(
        userId: Long,
        appVersion: Int,
        createdAt: Long
    ): Single<ImagesPollStoredObject> {
        return tokenAccessFacade.images
            .zipWith(tokenAccessFacade.title) { accessData, sessionToken ->
                accessData to sessionToken
            }
            .zipWith(tokenAccessFacade.description) { data, deviceToken ->
                Triple(data.first, data.second, deviceToken)
            }
            .flatMap {
                requestFacade
                    .getRequest(
                        ImagesPollsVoteRequest(
                            AuthHeaders(
                                userId,
                                appVersion,
                                it.first.token,
                                it.second,
                                it.third,
                                createdAt
                            )
                        )
                    )
            }
            .flatMap {
                newsApiService.getPollImages(it.toString(), it.header)
            }
            .map {
                it.parse()
            }
    }

    /**
     * The response is a map from key to raw result. Each entry is parsed with its key, so a
     * response with two entries yields a list of two stored results in the map's iteration order.
     */
    override fun getPollResults(pollParams: PollRef): Single<List<PollResultStoredObject>> {
        return tokenAccessFacade.images
            .flatMap { accessData ->
                Single.just(
                    PollsIdsParams(pollParams.id, token = accessData.token)
                )
                    .flatMap {
                        requestFacade
                            .getRequest(PollsRequest(it))
                    }.flatMap {
                        newsApiService.getPollResults(it.toString(), it.header)
                    }
                    .map {
                        // An empty map gives an immutable empty list, while a non-empty map gives
                        // a new ArrayList.
                        if (it.isNotEmpty()) {
                            val list = ArrayList<PollResultStoredObject>()

                            it.forEach { result ->
                                list.add(
                                    result.value.parse(result.key)
                                )
                            }

                            list
                        } else Collections.emptyList()
                    }
            }
    }

    // On status "400" the request is repeated once with the token from [ArticleContent.author]
    override fun getSessionDelta(limit: Int, delta: Long): Single<Long> {
        // Starts with the title token. Only the exact string status "400" triggers the retry, and
        // a second failure is not retried again.
        return tokenAccessFacade.title
            .flatMap {
                requestWithToken(
                    limit, delta, it
                )
            }
            .flatMap {
                // The retry builds a fresh request through requestWithToken with the author token,
                // keeping the same limit and delta.
                if (it.status == "400") {
                    tokenAccessFacade.author
                        .flatMap { s ->
                            requestWithToken(limit, delta, s)
                        }
                } else Single.just(it)
            }
            .map {
                it.delta
            }
    }

    /**
     * Maps a page of the feed into NewsDetails2 items. Missing result, data or inner data gives an
     * empty list instead of an error.
     */
    override fun getNewsList(
        params: NewsListParameter,
        page: Int,
        size: Int
    ): Single<List<NewsDetails2>> {
        return requestFacade
            .getRequest(
                ListRequest(
                    FeedRequestParams(
                        rubricName = params.rubricName,
                        themeName = params.themeName,
                        themeAlias = params.themeAlias,
                        tagName = params.tagName,
                        formatName = params.format,
                        page = page,
                        pageSize = size,
                        queryText = params.searchQuery
                    )
                )
            )
            .flatMap {
                newsApiService.getList(it.toString(), it.accept)
            }.map {
                // The nested data path can be null at any level, and each null is treated the same
                // as no articles.
                val data = it.result?.data?.data
                if (data == null) Collections.emptyList()
                else {
                    val list = ArrayList<NewsDetails2>()

                    // Every article receives the same theme name, the first theme in the response
                    // meta, or null when there are no themes.
                    data.forEach { article ->
                        list.add(
                            article.toNewsItem(
                                it.result?.data?.meta?.themes?.firstOrNull()?.name
                            )
                        )
                    }

                    list
                }
            }
    }

    /**
     * Either id or url may be null. Both are passed unchanged with from to the request builder.
     */
    override fun getNewsDetails(id: Long?, url: String?, from: Int): Single<NewsDetailsStoredObject> {
        return requestFacade
            .getRequest(GetNewsDetailsRequest(id, url, from))
            .flatMap {
                newsApiService.getNewsDetails(it.toString(), it.accept)
            }
            .map {
                it.parse()
            }
    }

    /**
     * Returns the author token Single directly, with no request or mapping.
     */
    override fun getToken(): Single<String> {
        return tokenAccessFacade.author
    }

    /**
     * Builds the status request for getSessionDelta with the given token, so the retry path can
     * call it again with a different token.
     */
    private fun requestWithToken(
        limit: Int,
        delta: Long,
        token: String
    ): Single<StatusResponse> {
        // The platform value is fixed to "mobile" for every call.
        val viewsParams = ViewsParams(limit, delta, "mobile", token)

        return Single.just(token)
            .flatMap {
                requestFacade
                    .getRequest(
                        PutHitsParams(
                            viewsParams
                        )
                    )
            }
            .flatMap {
                newsApiService.getStatus(it.toString(), it.header)
            }
    }

    // List entries are sent as array fields ("name[]")
    private fun buildFormBody(names: List<Pair<String, String>>, values: Map<String, String>): MultipartBody {
        // Form parts are added in order: every entry of values first, then each pair from names.
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        values.forEach {
            builder.addFormDataPart(it.key, it.value)
        }
        if (!names.isNullOrEmpty()) {
            names.forEach {
                // For example, names [("answers","3"), ("answers","5")] produce two parts named
                // "answers[]" with values 3 and 5, so repeated names are kept as separate parts.
                builder.addFormDataPart(it.first + "[]", it.second)
            }
        }
        return builder.build()
    }

    companion object
}
