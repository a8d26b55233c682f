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

/**
 * Every call takes its path as subUrl, so endpoint paths are chosen by the callers and not fixed
 * in this interface.
 */
interface NewsService {

    /**
     * Callers pass the "Accept" value on each call; none is fixed here.
     */
    @l01
    fun getList(@e11 subUrl: String,
                @o01("Accept") accept: String) : ye0<ListResponse>

    @l01
    fun getNewsDetails(@e11 subUrl: String,
                       @o01("Accept") accept: String) : ye0<NewsDetailsResponse>

    /**
     * Sends two separate string maps: queryData and queryFields.
     */
    @u01
    @k01
    fun sendMistake(
        @e11 subUrl: String,
        @p01 queryData: Map<String, String>,
        @j01 queryFields: Map<String, String>
    ) : ye0<MistakeResponse>

    @l01
    fun getDigest(@e11 subUrl: String,
                  @o01("Accept") accept: String): ye0<DigestResponse>

    /**
     * The result is a map keyed by string, with one PollResultResponse per key.
     */
    @l01
    fun getPollResults(@e11 subUrl: String,
                       @p01 queryData: Map<String, String>): ye0<Map<String, PollResultResponse>>

    @v01
    fun getArticleVotes(@e11 subUrl: String,
                          @p01 queryData: Map<String, String>): ye0<ArticleVotesResponse>

    /**
     * The only call that carries a request body besides the query map.
     */
    @u01
    fun votePoll(@e11 subUrl: String,
                 @p01 queryData: Map<String, String>,
                 @g01 body: uv0
    ): ye0<PollResultResponse>

    @v01
    fun getStatus(@e11 subUrl: String,
                  @p01 queryData: Map<String, String>
    ): ye0<StatusResponse>

    @l01
    fun getNewPosts(@e11 subUrl: String,
                    @o01("Accept") accept: String): ye0<NewPostsResponse>

    @l01
    fun getStories(@e11 subUrl: String,
                   @o01("Accept") accept: String): ye0<StoriesResponse>

    /**
     * Same response type as postPollImages.
     */
    @l01
    fun getPollImages(@e11 subUrl: String,
                     @p01 queryData: Map<String, String>): ye0<PollImagesResponse>

    @l01
    fun getAutoData(@e11 subUrl: String,
                      @o01("Accept") accept: String): ye0<AutoDataResponse>

    @v01
    fun postPollImages(@e11 subUrl: String,
                     @p01 queryData: Map<String, String>): ye0<PollImagesResponse>

    /**
     * Same response type as getArticleVotes, but built from a different call.
     */
    @l01
    fun getArticleVotesList(@e11 subUrl: String,
                            @p01 queryData: Map<String, String>): ye0<ArticleVotesResponse>

    @l01
    fun getMenu(@e11 subUrl: String,
                @o01("Accept") accept: String): ye0<MenuResponse>
}
