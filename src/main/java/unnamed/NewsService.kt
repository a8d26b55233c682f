/*
 * Retrofit interface for the news backend, where each call returns an RxJava Single that emits one
 * parsed response or an error. Every method takes its address through @Url, so callers build the
 * path per request: a relative value resolves against the Retrofit base URL and an absolute one
 * replaces it. Headers come either as a single Accept value that the caller picks or as a map
 * whose every entry becomes a request header.
 */
package unnamed

import ru.fenroria.news.lib.news.data.response.ArticleVotesResponse
import ru.fenroria.news.lib.news.data.response.AutoDataResponse
import ru.fenroria.news.lib.news.data.response.DigestResponse
import ru.fenroria.news.lib.news.data.response.ListResponse
import ru.fenroria.news.lib.news.data.response.MenuResponse
import ru.fenroria.news.lib.news.data.response.MistakeResponse
import ru.fenroria.news.lib.news.data.response.NewPostsResponse
import ru.fenroria.news.lib.news.data.response.NewsDetailsResponse
import ru.fenroria.news.lib.news.data.response.PollImagesResponse
import ru.fenroria.news.lib.news.data.response.PollResultResponse
import ru.fenroria.news.lib.news.data.response.StatusResponse
import ru.fenroria.news.lib.news.data.response.StoriesResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface NewsService {

    @GET
    fun getList(@Url subUrl: String,
                @Header("Accept") accept: String) : Single<ListResponse>

    @GET
    fun getNewsDetails(@Url subUrl: String,
                       @Header("Accept") accept: String) : Single<NewsDetailsResponse>

    /**
     * The form body is encoded from the queryFields entries; despite its name, queryData is sent
     * as HTTP headers, not as URL query parameters.
     */
    @POST
    @FormUrlEncoded
    fun sendMistake(
        @Url subUrl: String,
        @HeaderMap queryData: Map<String, String>,
        @FieldMap queryFields: Map<String, String>
    ) : Single<MistakeResponse>

    @GET
    fun getDigest(@Url subUrl: String,
                  @Header("Accept") accept: String): Single<DigestResponse>

    /**
     * The response body is converted into a map from string keys to PollResultResponse values, not
     * into a single response object.
     */
    @GET
    fun getPollResults(@Url subUrl: String,
                       @HeaderMap queryData: Map<String, String>): Single<Map<String, PollResultResponse>>

    @PUT
    fun getArticleVotes(@Url subUrl: String,
                          @HeaderMap queryData: Map<String, String>): Single<ArticleVotesResponse>

    @POST
    fun votePoll(@Url subUrl: String,
                 @HeaderMap queryData: Map<String, String>,
                 @Body body: MultipartBody
    ): Single<PollResultResponse>

    /**
     * Like getArticleVotes and postPollImages, this is a PUT that carries only header data.
     */
    @PUT
    fun getStatus(@Url subUrl: String,
                  @HeaderMap queryData: Map<String, String>
    ): Single<StatusResponse>

    @GET
    fun getNewPosts(@Url subUrl: String,
                    @Header("Accept") accept: String): Single<NewPostsResponse>

    @GET
    fun getStories(@Url subUrl: String,
                   @Header("Accept") accept: String): Single<StoriesResponse>

    @GET
    fun getPollImages(@Url subUrl: String,
                     @HeaderMap queryData: Map<String, String>): Single<PollImagesResponse>

    @GET
    fun getAutoData(@Url subUrl: String,
                      @Header("Accept") accept: String): Single<AutoDataResponse>

    @PUT
    fun postPollImages(@Url subUrl: String,
                     @HeaderMap queryData: Map<String, String>): Single<PollImagesResponse>

    @GET
    fun getArticleVotesList(@Url subUrl: String,
                            @HeaderMap queryData: Map<String, String>): Single<ArticleVotesResponse>

    @GET
    fun getMenu(@Url subUrl: String,
                @Header("Accept") accept: String): Single<MenuResponse>
}
