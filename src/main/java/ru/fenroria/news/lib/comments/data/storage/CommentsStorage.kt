package ru.fenroria.news.lib.comments.data.storage

import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.domain.entity.Comment
import ru.fenroria.news.lib.comments.domain.entity.Comment2
import ru.fenroria.news.lib.comments.domain.entity.CommentDraft
import ru.fenroria.news.lib.comments.domain.entity.SortOrder
import io.reactivex.Flowable
import unnamed.sa1

/**
 * Contract for the local comments cache. Callers such as CommentsCacheManager depend only on this
 * interface, so replacing the implementation does not affect them.
 */
interface CommentsStorage {
    /**
     * Removes comments with passed [commentIds] from storage
     */
    fun removeCommentsByIds(commentIds: Collection<Long>)

    /**
     * Saves comments to storage
     *
     * @param comments - A [Collection] of comments that will be saved into storage
     */
    fun saveComments(comments: Collection<Comment>)

    /**
     * Clear all comments from the storage
     */
    fun clearAllComments()

    /**
     * Updates comments with new values in data storage
     *
     * @param comments - A [Collection] of [Comment] items
     */
    fun updateComments(comments: Collection<Comment>)

    /**
     * Returns comments
     */
    fun getComments(): List<Comment>

    /**
     * Loads comments
     */
    fun loadComments(
        identifier: Long,
        page: Int,
        step: Int,
        sort: SortOrder,
        pageNumber: Int
    ): sa1

    /**
     * CommentsCacheManager.start() calls this to empty the storage. It is declared separately from
     * clearAllComments(), and what it removes depends on the implementation.
     */
    fun clear()

    /**
     * Checks whether storage already has a comment with the [identifier]
     * or not.
     *
     * @param identifier - Id of the comment
     * @return - If true storage has comment with required id, other wise not
     */
    fun containsComment(identifier: Long, replyIdentifier: Long): Boolean

    /**
     * Checks if storage has data for a page
     *
     * @param requestedPage - Required page number
     */
    fun hasPage(requestedPage: Int): Boolean

    /**
     * Observes the unread comments count.
     */
    fun observeUnreadCount(): Flowable<Int>

    /**
     * Check storage has data or not
     *
     * @return true for storage has no data saved but false for storage has data saved
     */
    fun isEmpty(): Boolean

    /**
     * Check page is in storage or not
     *
     * @param pageNumber - Page index
     * @return true for storage has the page but false for storage has no data for the page saved
     */
    fun isPageStored(pageNumber: Int): Boolean

    /**
     * Returns all comment IDs from dataStorage
     *
     * @return Collection of comment identifiers
     */
    fun getAllCommentIds(): Collection<Long>

    /**
     * Adds new answers for given parent comment id
     *
     * @param newAnswers A list of new answers to be added
     * @param parentId   An id of comment answers are added for
     * @param offset     Integer value of number of existing answers
     * @param count      Answers count to be added
     */
    fun addAnswers(
        newAnswers: List<Comment2>,
        parentId: Long,
        offset: Int,
        count: Int
    ): Boolean

    /**
     * Filter answers list retrieved from server by already existing stored answers
     *
     * @param newAnswers   New answers to be added to storage
     * @param commentId   Level of answers or parent element
     * @return Filtered new answers list
     */
    fun filterAnswers(
        newAnswers: List<Comment2>,
        commentId: Long
    ): List<Comment2>

    /**
     * Tries to retrieve comment thread from dataStorage
     * from lowest to highest hierarchical levels
     *
     * @param lowestCommentId     The id of lowest level comment in thread which leads to search of all its parent comments
     * @param highestTopCommentId The id of the highest level parent comment of thread
     */
    fun getCommentThread(lowestCommentId: Long, highestTopCommentId: Long): CommentDraft?

    /**
     * Saves whole comment thread to dataStorage
     *
     * @param commentDraft Comment thread including of several parent comments
     *                         and single lowest level child comment
     */
    fun saveCommentThread(commentDraft: CommentDraft): Boolean

    fun hasNewAnswers(newAnswersObject: NewAnswersObject): Boolean
}
