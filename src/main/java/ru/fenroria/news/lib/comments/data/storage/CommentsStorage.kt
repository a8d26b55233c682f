package ru.fenroria.news.lib.comments.data.storage

import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.domain.entity.Comment
import ru.fenroria.news.lib.comments.domain.entity.Comment2
import ru.fenroria.news.lib.comments.domain.entity.CommentDraft
import ru.fenroria.news.lib.comments.domain.entity.SortOrder
import io.reactivex.Flowable
import unnamed.CommentsPage

/**
 * Contract for the local comments cache. Callers such as CommentsCacheManager depend only on this
 * interface, so replacing the implementation does not affect them.
 */
interface CommentsStorage {
    /**
     * Marks the answers with passed [ids] as seen
     */
    fun markAnswersSeen(ids: MutableCollection<Long>)

    /**
     * Saves comments to storage
     *
     * @param comments - A [Collection] of comments that will be saved into storage
     */
    fun addComments(comments: MutableCollection<Comment>)

    /**
     * Clear the seen answers from the storage
     */
    fun clearSeenAnswers()

    /**
     * Updates comments with new values in data storage
     *
     * @param comments - A [Collection] of [Comment] items
     */
    fun replaceComments(comments: MutableCollection<Comment>)

    /**
     * Returns comments
     */
    fun getComments(): List<Comment>

    /**
     * Loads comments
     */
    fun getCommentPage(
        identifier: Long,
        page: Int,
        step: Int,
        sort: SortOrder,
        pageNumber: Int
    ): CommentsPage

    /**
     * CommentsCacheManager.start() calls this to empty the storage. It is declared separately from
     * clearSeenAnswers(), and what it removes depends on the implementation.
     */
    fun clearOldCache()

    /**
     * Clears the answer draft kept for the comment [replyIdentifier] of the record [identifier].
     *
     * @param identifier - Id of the record
     * @return - If true the draft was cleared, other wise not
     */
    fun clearAnswerText(identifier: Long, replyIdentifier: Long): Boolean

    /**
     * Stores the count of new answers
     *
     * @param requestedPage - The count
     */
    fun setAnswerCount(requestedPage: Int): Boolean

    /**
     * Observes the unread comments count.
     */
    fun observeAnswerCount(): Flowable<Int>

    /**
     * Removes the stored answer threads
     */
    fun clearThreads(): Boolean

    /**
     * Lowers the stored count of new answers
     *
     * @param pageNumber - How many answers were read
     * @return true when the count was stored
     */
    fun decreaseAnswerCount(pageNumber: Int): Boolean

    /**
     * Returns all seen answer IDs from dataStorage
     *
     * @return Collection of answer identifiers
     */
    fun getSeenAnswerIds(): Collection<Long>

    /**
     * Saves a record's comments
     *
     * @param newAnswers A list of comments to be added
     * @param parentId   An id of the record
     * @param offset     The region id
     * @param count      1 to replace the record's stored comments, else they are added
     */
    fun saveComments(
        newAnswers: List<Comment2>,
        parentId: Long,
        offset: Int,
        count: Int
    ): Boolean

    /**
     * Filter comments list retrieved from server by already existing stored comments, storing the new ones
     *
     * @param newAnswers   New comments to be added to storage
     * @param commentId   Id of the record
     * @return Filtered new comments list
     */
    fun insertMissingComments(
        newAnswers: List<Comment2>,
        commentId: Long
    ): List<Comment2>

    /**
     * Tries to retrieve the answer draft from dataStorage
     *
     * @param lowestCommentId     The id of the record
     * @param highestTopCommentId The id of the comment answered
     */
    fun getCommentAnswer(lowestCommentId: Long, highestTopCommentId: Long): CommentDraft

    /**
     * Saves the answer draft to dataStorage
     *
     * @param commentDraft The answer being written
     */
    fun saveCommentAnswer(commentDraft: CommentDraft): Boolean

    fun saveAnswers(newAnswersObject: NewAnswersObject): Boolean
}
