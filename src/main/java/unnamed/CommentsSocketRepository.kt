/*
 * Routes each comments operation to the back end, the database or the socket, and keeps them in
 * step. Loaded pages, answer counts and seen answers are written to commentsStorage only after
 * their requests succeed. Answer drafts live in the database, but the comment being answered lives
 * only in answeredComments, in memory. So storeComment must run before getComments(recordId,
 * parentId) for the draft to carry its quoted comment. New comments arrive as socket events for a
 * record. Each event triggers a fetch, and the comments the database lacked are inserted and
 * emitted.
 */
package unnamed

import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.data.storage.CommentsStorage
import ru.fenroria.news.lib.comments.domain.entity.Comment
import ru.fenroria.news.lib.comments.domain.entity.Comment2
import ru.fenroria.news.lib.comments.domain.entity.CommentDraft
import ru.fenroria.news.lib.comments.domain.entity.CommentSnapshot
import ru.fenroria.news.lib.comments.domain.entity.SortType
import ru.fenroria.news.lib.comments.domain.entity.VoteType
import ru.fenroria.news.lib.core.websocket.CommentSocketService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * CommentsRepository3 over the back end (commentsProvider), the comments database
 * (commentsStorage) and the new-comments socket. The region of every request is the stored one.
 * An article's comment pages are stored as they load and read back from the database offline.
 */
class CommentsSocketRepository(
    private val commentsProvider: CommentsRepository2,
    private val commentsStorage: CommentsStorage,
    private val networkManager: NetworkManager,
    private val commentSocketService: CommentSocketService,
    private val preferences: SettingsStore2
) : CommentsRepository3 {

    /** The comments about to be answered, by id. */
    private val answeredComments = ConcurrentHashMap<Long, Comment2>()

    /**
     * The region is read on every access, so a changed region setting applies to the next request
     * without rebuilding the repository.
     */
    private val regionId: Int
        get() = preferences.getRegionIdValue()

    override fun getComments(): List<Comment> = commentsStorage.getComments()

    /**
     * The region goes in the provider's last argument, as in every provider call here.
     */
    override fun getUserComments(userId: Long, page: Int, pageSize: Int, sort: Int): Single<UserComments> =
        commentsProvider.getUserCommentsContainer(userId, page, pageSize, regionId)

    override fun removeComments(comments: Collection<Comment>) = commentsStorage.replaceComments(comments.toMutableList())

    override fun saveComments(comments: Collection<Comment>) = commentsStorage.addComments(comments.toMutableList())

    /**
     * The draft text and author come from the database, but the quoted comment comes from
     * answeredComments. If storeComment was never called for parentId, the quoted comment is null.
     */
    override fun getComments(recordId: Long, parentId: Long): Single<CommentDraft> = Single.fromCallable {
        val draft = commentsStorage.getCommentAnswer(recordId, parentId)
        CommentDraft(draft.author, answeredComments[parentId], draft.anonymousName, draft.isAnonymous,
            draft.answerText, recordId, parentId)
    }

    override fun saveComment(commentAnswer: CommentDraft): Single<Boolean> =
        Single.fromCallable { commentsStorage.saveCommentAnswer(commentAnswer) }

    override fun deleteComment(recordId: Long, parentId: Long): Single<Boolean> =
        Single.fromCallable { commentsStorage.clearAnswerText(recordId, parentId) }

    /** A guest's or an anonymous answer goes without the token, signed with the name typed. */
    override fun sendComment(commentAnswer: CommentDraft): Single<Boolean> {
        // An answer with no author is sent as anonymous even when the flag is off.
        val anonymous = commentAnswer.isAnonymous || commentAnswer.author == null
        // The typed name is trimmed, so " Guest " is sent as "Guest". A named author whose nick is
        // null is sent with an empty string.
        val nick = if (anonymous) commentAnswer.anonymousName.trim() else commentAnswer.author?.nick.orEmpty()
        return commentsProvider.sendComment(CommentSnapshot(anonymous, commentAnswer.recordId, commentAnswer.parentId,
            commentAnswer.answerText, nick, regionId, regionId))
    }

    /**
     * Completes with true once the comment is kept. A later call for the same comment id replaces
     * the earlier entry.
     */
    override fun storeComment(comment: Comment2): Single<Boolean> = Single.fromCallable {
        answeredComments[comment.commentData.id] = comment
        true
    }

    /** Page 1 replaces the record's stored comments, later pages are added to them. */
    override fun getComments(recordId: Long, page: Int, pageSize: Int, sort: SortType, limit: Int): Single<CommentsResponse> {
        // The region is read once, so the offline read, the request and the save all use the same
        // value.
        val region = regionId
        // Offline, the page is read from the database with the stored count and no top comments.
        if (!networkManager.isOnline()) {
            return Single.fromCallable {
                val stored = commentsStorage.getCommentPage(recordId, page, pageSize, sort, region)
                CommentsContainer(stored.comments, null, stored.count.toLong())
            }
        }
        // Only a successful load is saved; a failed request stores nothing and its error reaches
        // the caller. The flag passed is 1 only for page 1, so page 3 gets 0.
        return commentsProvider.getCommentsPage(recordId, page, pageSize, sort, region)
            .doOnSuccess { commentsStorage.saveComments(it.comments, recordId, region, if (page == 1) 1 else 0) }
    }

    /**
     * Socket events for other records are dropped. For this record, flatMapSingle starts one fetch
     * per event, so events close together fetch in parallel and may finish in any order. Only the
     * comments that insertMissingComments returns are passed on, and an empty result emits
     * nothing.
     */
    override fun getNewComments(recordId: Long, limit: Int): Observable<List<Comment2>> =
        commentSocketService.observeNewComment()
            .filter { it.recordId == recordId }
            .toObservable()
            .flatMapSingle { commentsProvider.getCommentsByProfile(recordId, regionId) }
            .map { commentsStorage.insertMissingComments(it.comments, recordId) }
            .filter { it.isNotEmpty() }

    /**
     * The comment the back end returns is discarded. Success maps to true, and a failure passes on
     * as an error.
     */
    override fun voteFor(recordId: Long, commentId: Long, vote: VoteType, page: Int): Single<Boolean> =
        commentsProvider.voteComment(recordId, commentId, vote, regionId).map { true }

    override fun getCommentRules(): Single<String> = commentsProvider.getCommentRules()

    override fun reload() {
        commentsStorage.clearThreads()
    }

    override fun clearCache() = commentsStorage.clearSeenAnswers()

    override fun getAnswersCount(): Observable<Int> = commentsStorage.observeAnswerCount().toObservable()

    /**
     * Uses the user and device stored in the settings, so the count follows whoever is stored
     * there.
     */
    override fun loadAnswersCount(): Single<Int> =
        loadAnswersCountForProfile(preferences.getUserId(), preferences.getDeviceId())

    /**
     * The fresh count is stored on success, and getAnswersCount observes that stored count.
     */
    override fun loadAnswersCountForProfile(userId: Int, deviceId: String): Single<Int> =
        commentsProvider.getNewAnswersCount(regionId, userId.toString())
            .doOnSuccess { commentsStorage.setAnswerCount(it) }

    override fun getUserAnswers(userId: Int, deviceId: String): Single<NewAnswersObject> =
        commentsProvider.getNewAnswers(regionId, userId.toString())
            .doOnSuccess { commentsStorage.saveAnswers(it) }

    /**
     * The ids are sent comma-joined, so [5, 9] becomes "5,9". The reply's content is ignored; only
     * its success matters.
     */
    override fun deleteComments(ids: Collection<Long>): Completable =
        commentsProvider.getCommentsByIds(regionId, preferences.getUserId().toString(), ids.joinToString(","))
            .doOnSuccess {
                // These steps run only after the server accepts, so a failure leaves the answers
                // unseen and the count unchanged. The count drops by ids.size, so a duplicate id
                // is subtracted twice.
                commentsStorage.markAnswersSeen(ids.toMutableList())
                commentsStorage.decreaseAnswerCount(ids.size)
            }
            .ignoreElement()
}
