package unnamed

import ru.fenroria.news.lib.comments.data.response.CommentDataResponseObject
import ru.fenroria.news.lib.comments.data.response.CommentsResponseObject
import ru.fenroria.news.lib.comments.data.response.CommentsRulesResponseObject
import ru.fenroria.news.lib.comments.data.response.CountNewAnswersObject
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.data.response.NewCommentsResponseObject
import ru.fenroria.news.lib.comments.data.response.UserCommentResponseObject

/**
 * Every call takes a complete url plus query parameters, so no endpoint address is fixed in the
 * interface.
 */
interface CommentsApi {
    /**
     * Only this call also sends form fields, given as formData alongside the query map.
     */
    @k01
    @u01
    fun fetchCommentData(
        @e11 url: String,
        @p01 queryMap: Map<String, String>,
        @j01 formData: Map<String, String>
    ): ye0<CommentDataResponseObject>

    @l01
    fun fetchNewComments(@e11 url: String, @p01 queryMap: Map<String, String>): ye0<NewCommentsResponseObject>

    @l01
    fun fetchCommentsRules(@e11 url: String, @p01 queryMap: Map<String, String>): ye0<CommentsRulesResponseObject>

    @l01
    fun fetchUserComment(@e11 url: String, @p01 queryMap: Map<String, String>): ye0<UserCommentResponseObject>

    @l01
    fun fetchComments(@e11 url: String, @p01 queryMap: Map<String, String>): ye0<CommentsResponseObject>

    @v01
    fun updateCommentData(@e11 url: String, @p01 queryMap: Map<String, String>): ye0<CommentDataResponseObject>

    @l01
    fun fetchNewAnswers(@e11 url: String, @p01 queryMap: Map<String, String>): ye0<NewAnswersObject>

    @l01
    fun fetchCountNewAnswers(@e11 url: String, @p01 queryMap: Map<String, String>): ye0<CountNewAnswersObject>

    /**
     * Declares no typed response, so callers can only tell success from failure.
     */
    @h01
    fun sendCommentAction(@e11 url: String, @p01 queryMap: Map<String, String>): ye0<Any>
}
