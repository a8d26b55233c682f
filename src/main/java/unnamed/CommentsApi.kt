/*
 * Declares Retrofit calls for comment data. Each call returns an RxJava Single that emits the
 * parsed response or an error. Every call takes its full address through @Url, which replaces any
 * base URL. Because of @HeaderMap, the entries of queryMap are sent as HTTP headers, not as query
 * parameters. Only fetchCommentData sends a body, as form-encoded fields; the PUT and DELETE calls
 * carry headers alone.
 */
package unnamed

import ru.fenroria.news.lib.comments.data.response.CommentDataResponseObject
import ru.fenroria.news.lib.comments.data.response.CommentsResponseObject
import ru.fenroria.news.lib.comments.data.response.CommentsRulesResponseObject
import ru.fenroria.news.lib.comments.data.response.CountNewAnswersObject
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.data.response.NewCommentsResponseObject
import ru.fenroria.news.lib.comments.data.response.UserCommentResponseObject
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface CommentsApi {
    /**
     * Each formData entry becomes one url-encoded field of the POST body.
     */
    @FormUrlEncoded
    @POST
    fun fetchCommentData(
        @Url url: String,
        @HeaderMap queryMap: Map<String, String>,
        @FieldMap formData: Map<String, String>
    ): Single<CommentDataResponseObject>

    @GET
    fun fetchNewComments(@Url url: String, @HeaderMap queryMap: Map<String, String>): Single<NewCommentsResponseObject>

    @GET
    fun fetchCommentsRules(@Url url: String, @HeaderMap queryMap: Map<String, String>): Single<CommentsRulesResponseObject>

    @GET
    fun fetchUserComment(@Url url: String, @HeaderMap queryMap: Map<String, String>): Single<UserCommentResponseObject>

    @GET
    fun fetchComments(@Url url: String, @HeaderMap queryMap: Map<String, String>): Single<CommentsResponseObject>

    @PUT
    fun updateCommentData(@Url url: String, @HeaderMap queryMap: Map<String, String>): Single<CommentDataResponseObject>

    @GET
    fun fetchNewAnswers(@Url url: String, @HeaderMap queryMap: Map<String, String>): Single<NewAnswersObject>

    @GET
    fun fetchCountNewAnswers(@Url url: String, @HeaderMap queryMap: Map<String, String>): Single<CountNewAnswersObject>

    /**
     * The response is typed as Any, so no response class is bound to this call.
     */
    @DELETE
    fun sendCommentAction(@Url url: String, @HeaderMap queryMap: Map<String, String>): Single<Any>
}
