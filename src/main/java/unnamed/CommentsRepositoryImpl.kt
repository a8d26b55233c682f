/*
 * Talks to the comments backend through one repeated pipeline. Most public calls first obtain the
 * user's profile from tokenAccessFacade, check connectivity, and wrap string-converted parameters
 * in a typed request. That request goes through requestFacade.loadWithRegister to become a
 * NetworkRequest, whose string form and header are handed to apiService; the response is then
 * parsed into domain objects. When offline, every chain fails with NoInternetConnectionException
 * instead of calling the API. Many private helpers share a name across two overloads: the one
 * taking plain parameters builds the NetworkRequest, and the one taking a NetworkRequest performs
 * the call.
 */
package unnamed

import ru.fenroria.news.lib.comments.data.response.CommentDataResponseObject
import ru.fenroria.news.lib.comments.data.response.CommentsResponseObject
import ru.fenroria.news.lib.comments.data.response.CommentsRulesResponseObject
import ru.fenroria.news.lib.comments.data.response.CountNewAnswersObject
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.data.response.NewCommentsResponseObject
import ru.fenroria.news.lib.comments.data.response.UserCommentResponseObject
import ru.fenroria.news.lib.comments.data.response.parse
import ru.fenroria.news.lib.comments.data.response.parseToCommentsContainer
import ru.fenroria.news.lib.comments.data.response.parseToUserCommentsContainer
import ru.fenroria.news.lib.comments.domain.entity.Comment2
import ru.fenroria.news.lib.comments.domain.entity.CommentSnapshot
import ru.fenroria.news.lib.comments.domain.entity.SortOrder
import ru.fenroria.news.lib.comments.domain.entity.VoteType
import ru.fenroria.news.lib.core.exception.NoInternetConnectionException
import io.reactivex.Single

/**
 * Keeps no state of its own beyond the four injected collaborators.
 */
internal class CommentsRepositoryImpl(
    private val apiService: CommentsApi,
    private val requestFacade: ConfigApi,
    private val tokenAccessFacade: ArticleContent,
    private val networkManager: NetworkManager
) : CommentsRepository2 {

    private fun parseCommentsPage(it: CommentsResponseObject) = it.parseToCommentsContainer()

    /**
     * The steps must run in this order: the token from access data is needed to build the request,
     * and the built request is needed for the fetch. Numbers are sent as decimal strings and the
     * sort as SortOrder.value.
     */
    override fun getCommentsPage(
        recordId: Long,
        pageNum: Int,
        pageSize: Int,
        sorting: SortOrder,
        hits: Int
    ): Single<CommentsContainer> = tokenAccessFacade.accessData()
        .flatMap { requestCommentsPage(recordId, pageNum, pageSize, sorting, hits, it) }
        .flatMap { requestCommentsPage(it) }
        .map { parseCommentsPage(it) }

    private fun requestCommentsPage(
        recordId: Long,
        pageNum: Int,
        pageSize: Int,
        sort: SortOrder,
        hits: Int,
        accessData: UserProfile
    ): Single<NetworkRequest> {
        // Connectivity is read here, after access data has resolved, so the check reflects the
        // moment the request is built rather than the moment getCommentsPage was called.
        return if (networkManager.isOnline()) {
            requestFacade.loadWithRegister(
                GetCommentsRequest(
                    CommentsPageParams(
                        recordId.toString(),
                        pageNum.toString(),
                        pageSize.toString(),
                        sort.value,
                        accessData.token,
                        hits.toString()
                    )
                )
            )
        } else {
            Single.error(
                NoInternetConnectionException()
            )
        }

    }

    /**
     * The API receives only the NetworkRequest's string form and its header here; no body is
     * passed for this read.
     */
    private fun requestCommentsPage(request: NetworkRequest): Single<CommentsResponseObject> = apiService.fetchComments(request.toString(), request.header)

    /**
     * Although it is keyed by profile, this chain goes through NewCommentsRequest and
     * NewCommentsResponseObject, and it reuses parseToCommentsContainer for the result.
     */
    override fun getCommentsByProfile(
        profileId: Long,
        hits: Int
    ): Single<CommentsContainer> = tokenAccessFacade.accessData()
        .flatMap { requestUserCommentsSince(profileId, hits, it) }
        .flatMap { requestUserComments(it) }
        .map { parseNewComments(it) }

    private fun requestUserCommentsSince(
        profileId: Long,
        hits: Int,
        accessData: UserProfile
    ): Single<NetworkRequest> {
        return if (networkManager.isOnline()) {
            // The since-time is taken when the request is built. For a clock of 1,000,000,000 ms
            // it is (1,000,000,000 − 450,000) / 1000 = 999,550, with the fraction dropped by
            // integer division. The last argument is always the fixed string "20".
            requestFacade.loadWithRegister(
                NewCommentsRequest(
                    NewCommentsParams(
                        profileId.toString(),
                        hits.toString(),
                        accessData.token,
                        // Unix time in seconds, 7.5 minutes ago
                        ((System.currentTimeMillis() - 7_500 * 60L) / 1000).toString(),
                        "20"
                    )
                )
            )
        } else {
            Single.error(
                NoInternetConnectionException()
            )
        }

    }

    private fun requestUserComments(request: NetworkRequest): Single<NewCommentsResponseObject> = apiService.fetchNewComments(request.toString(), request.header)

    private fun parseNewComments(it: NewCommentsResponseObject) = it.parseToCommentsContainer()

    override fun getNewAnswersCount(
        hits: Int,
        profileId: String
    ): Single<Int> {
        // Builds its request with the three-argument requestNewAnswers, which creates
        // GetAnswersCountRequest, and reads the reply as CountNewAnswersObject.
        return tokenAccessFacade.accessData()
            .flatMap { requestNewAnswers(hits, profileId, it) }
            .flatMap { requestNewAnswersCount(it) }
            .map {
                // A reply without a total counts as zero new answers instead of failing the chain.
                it.total ?: 0
            }
    }

    /**
     * This builds a NewAnswersRequest, while getNewAnswersCount builds a GetAnswersCountRequest with
     * the same parameters.
     */
    override fun getNewAnswers(
        hits: Int,
        profileId: String
    ): Single<NewAnswersObject> = tokenAccessFacade.accessData()
        .flatMap { requestNewAnswersList(hits, profileId, it) }
        .flatMap { requestNewAnswers(it) }

    /**
     * Its result feeds requestNewAnswersCount, not the one-argument requestNewAnswers that shares
     * its name.
     */
    private fun requestNewAnswers(
        hits: Int,
        profileId: String,
        accessData: UserProfile
    ): Single<NetworkRequest> {
        return if (networkManager.isOnline()) {
            requestFacade.loadWithRegister(GetAnswersCountRequest(RequestParams(hits.toString(), profileId, accessData.token)))
        } else {
            Single.error(NoInternetConnectionException())
        }

    }

    /**
     * Its result feeds the one-argument requestNewAnswers, which returns the NewAnswersObject
     * list.
     */
    private fun requestNewAnswersList(
        hits: Int,
        profileId: String,
        accessData: UserProfile
    ): Single<NetworkRequest> {
        return if (networkManager.isOnline()) {
            requestFacade.loadWithRegister(
                NewAnswersRequest(RequestParams(hits.toString(), profileId, accessData.token))
            )
        } else {
            Single.error(NoInternetConnectionException())
        }

    }

    private fun requestNewAnswersCount(request: NetworkRequest): Single<CountNewAnswersObject> = apiService.fetchCountNewAnswers(request.toString(), request.header)

    private fun requestNewAnswers(request: NetworkRequest): Single<NewAnswersObject> = apiService.fetchNewAnswers(request.toString(), request.header)

    /**
     * Connectivity is read once, when sendComment itself is called, because Single.just takes an
     * already computed value. A Single kept and subscribed later still uses that reading. On
     * success the response is discarded and true is emitted, and the chain then passes through
     * mapCommentError.
     */
    override fun sendComment(commentParams: CommentSnapshot): Single<Boolean> = Single.just(networkManager.isOnline())
        .flatMap {
            sendCommentWhenOnline(commentParams, it)
        }
        .flatMap { requestSendComment(commentParams, it) }
        .flatMap { requestSendComment(it) }
        .map { true }
        .let { it.mapCommentError() }

    private fun sendCommentWhenOnline(
        comment: CommentSnapshot,
        isOnline: Boolean
    ): Single<out String> {
        return if (isOnline) {
            // Comments flagged isInTop skip the access-data lookup and are sent with an empty
            // token string; all others use the current profile token.
            if (comment.isInTop) {
                Single.just("")
            } else {
                tokenAccessFacade.accessData()
                    .map {
                        it.token
                    }
            }
        } else {
            Single.error(
                NoInternetConnectionException()
            )
        }

    }

    /**
     * This is the only call here that passes request.body along with the header.
     */
    private fun requestSendComment(request: NetworkRequest): Single<CommentDataResponseObject> = apiService.fetchCommentData(request.toString(), request.header, request.body)

    /**
     * This helper does no connectivity check of its own; it relies on sendCommentWhenOnline having
     * already failed the chain when offline. ListRecord takes its arguments by position, with the
     * token placed between votesPlus and votesMinus, so reordering them changes what is sent.
     */
    private fun requestSendComment(
        comment: CommentSnapshot,
        token: String
    ): Single<NetworkRequest> {
        return requestFacade.loadWithRegister(
            SendCommentRequest(
                ListRecord(
                    comment.id,
                    comment.parentId,
                    comment.text,
                    comment.nick,
                    comment.votesPlus,
                    token,
                    comment.votesMinus
                )
            )
        )
    }

    /**
     * No token is needed, so the chain starts from the online flag, which is again read when the
     * method is called.
     */
    override fun getCommentRules(): Single<String> = Single.just(networkManager.isOnline())
        .flatMap { requestRules(it) }
        .flatMap { requestRules(it) }
        .map { parseRules(it) }

    private fun requestRules(request: NetworkRequest): Single<CommentsRulesResponseObject> = apiService.fetchCommentsRules(request.toString(), request.header)

    private fun parseRules(it: CommentsRulesResponseObject) = it.parse()

    /**
     * Turns the online flag into either the rules request or NoInternetConnectionException.
     */
    private fun requestRules(isOnline: Boolean): Single<NetworkRequest> {
        return if (isOnline) {
            requestFacade.loadWithRegister(CommentRulesRequest())
        } else {
            Single.error(
                NoInternetConnectionException()
            )
        }

    }

    /**
     * Returns the Comment2 parsed from the server's reply to the vote.
     */
    override fun voteComment(
        recordId: Long,
        commentId: Long,
        vote: VoteType,
        hits: Int
    ): Single<Comment2> = tokenAccessFacade.accessData()
        .flatMap { requestCommentAction(recordId, commentId, vote, hits, it) }
        .flatMap { requestCommentAction(it) }
        .map { it.parse() }

    private fun requestCommentAction(
        recordId: Long,
        commentId: Long,
        like: VoteType,
        hits: Int,
        accessData: UserProfile
    ): Single<NetworkRequest> {
        // The vote goes out as VoteType.value in string form, together with both the user id and
        // the token. It is the only request in this class that sends userId.
        return if (networkManager.isOnline()) {
            requestFacade.loadWithRegister(
                CommentVoteRequest(
                    CommentVoteParams(
                        recordId.toString(),
                        commentId.toString(),
                        like.value.toString(),
                        accessData.userId,
                        accessData.token,
                        hits.toString()
                    )
                )
            )
        } else {
            Single.error(NoInternetConnectionException())
        }

    }

    /**
     * Uses updateCommentData, a different API method from the send path's fetchCommentData, though
     * both replies are CommentDataResponseObject.
     */
    private fun requestCommentAction(request: NetworkRequest): Single<CommentDataResponseObject> = apiService.updateCommentData(request.toString(), request.header)

    /**
     * profileId and ids arrive in the helper as pageSize and payload. They go by position into
     * StoryRequestParams together with the page and the token, inside a DeleteNewAnswersRequest.
     * The reply from sendCommentAction is returned without parsing, typed as Any.
     */
    override fun getCommentsByIds(
        page: Int,
        profileId: String,
        ids: String
    ): Single<Any> = tokenAccessFacade.accessData()
        .flatMap { requestCommentsByIds(page, profileId, ids, it) }
        .flatMap { requestCommentsByIds(it) }

    private fun requestCommentsByIds(
        page: Int,
        pageSize: String,
        payload: String,
        accessData: UserProfile
    ): Single<NetworkRequest> {
        return if (networkManager.isOnline()) {
            requestFacade.loadWithRegister(
                DeleteNewAnswersRequest(
                    StoryRequestParams(
                        page.toString(),
                        pageSize,
                        accessData.token,
                        payload
                    )
                )
            )
        } else {
            Single.error(
                NoInternetConnectionException()
            )
        }

    }

    private fun requestCommentsByIds(request: NetworkRequest) = apiService.sendCommentAction(request.toString(), request.header)

    override fun getUserCommentsContainer(
        userId: Long,
        pageNum: Int,
        page: Int,
        hits: Int
    ): Single<UserCommentsContainer> = tokenAccessFacade.accessData()
        .flatMap { requestUserComments(userId, pageNum, page, hits, it) }
        .flatMap { requestUserCommentResponse(it) }
        .map { parseUserComments(it) }

    /**
     * userId, pageNum, page and hits are all forwarded as strings in that order, with the token
     * placed before hits.
     */
    private fun requestUserComments(
        userId: Long,
        pageNum: Int,
        page: Int,
        hits: Int,
        accessData: UserProfile
    ): Single<NetworkRequest> {
        return if (networkManager.isOnline()) {
            requestFacade.loadWithRegister(
                UserCommentsRequest(
                    ProfileRequestParams(
                        userId.toString(),
                        pageNum.toString(),
                        page.toString(),
                        accessData.token,
                        hits.toString()
                    )
                )
            )
        } else {
            Single.error(NoInternetConnectionException())
        }

    }

    private fun requestUserCommentResponse(request: NetworkRequest): Single<UserCommentResponseObject> = apiService.fetchUserComment(request.toString(), request.header)

    private fun parseUserComments(it: UserCommentResponseObject) = it.parseToUserCommentsContainer()
}
