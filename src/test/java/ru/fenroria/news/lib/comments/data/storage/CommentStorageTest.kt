/*
 * Exercises CommentStorage over the comments Realm under Robolectric: comment pages of a record,
 * socket inserts, answer drafts, the answer count and the user's own comments. Each test opens and
 * resets the database through RealmProvider before building the storage, so no data carries over.
 * Pages are read for record 7, page 1, ten per page, region 42, and a second record, 8, checks
 * that writes to one record leave the other alone.
 */
package ru.fenroria.news.lib.comments.data.storage

import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.fenroria.news.lib.comments.data.storage.entities.CommentStoredObject
import ru.fenroria.news.lib.comments.domain.entity.Comment
import ru.fenroria.news.lib.comments.domain.entity.Comment2
import ru.fenroria.news.lib.comments.domain.entity.CommentData
import ru.fenroria.news.lib.comments.domain.entity.CommentDraft
import ru.fenroria.news.lib.comments.domain.entity.SortOrder
import ru.fenroria.news.lib.comments.domain.entity.User

/** The comments database (ngs.news.realm.comments.db) through CommentStorage, as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class CommentStorageTest {

    private lateinit var provider: RealmProvider
    private lateinit var storage: CommentStorage

    @Before
    fun setUp() {
        Realm.init(RuntimeEnvironment.getApplication())
        // The provider is opened and reset before CommentStorage gets it, so each test starts from
        // an empty file.
        provider = RealmProvider()
        provider.openRealm()
        provider.resetRealm()
        storage = CommentStorage(provider)
    }

    /**
     * Builds a comment with the given id, date, children, level and upvotes; the text is "text
     * <id>", the author's nick "nick<id>", and every other field is fixed, with the fourth
     * CommentData value 0 at level 0 and 2 at any other level.
     */
    private fun comment(id: Long, date: String, children: List<Comment2> = emptyList(), level: Int = 0, votesPlus: Int = 0) =
        Comment2(children, CommentData(date, id, false, if (level == 0) 0 else 2, 0, "text $id",
            User("", "", 3, "", "nick$id", null, false), 0, votesPlus), level)

    private fun page(sort: SortOrder) = storage.getCommentPage(7, 1, 10, sort, 42).comments

    @Test
    fun articleCommentsAreStoredSortedFilteredReplacedAndDeleted() {
        // The answer is dated later than both top comments but is nested under comment 2, so it
        // must not show up as a top-level item.
        val answer = comment(3, "2024-01-03 10:00:00", level = 1)
        storage.saveComments(listOf(comment(1, "2024-01-02 10:00:00"),
            comment(2, "2024-01-01 10:00:00", listOf(answer))), 7, 42, 1)
        // Record 8 in the same region must not leak into record 7's pages.
        storage.saveComments(listOf(comment(9, "2024-01-05 10:00:00")), 8, 42, 1)

        // Only record 7's top comments in region 42, by date; the answer comes with its parent.
        assertEquals(listOf(2L, 1L), page(SortOrder.ASCENDING).map { it.commentData.id })
        // Comment 2 (1 January) sorts before comment 1 (2 January) ascending, and after it
        // descending.
        assertEquals(listOf(1L, 2L), page(SortOrder.DESCENDING).map { it.commentData.id })
        assertEquals(listOf(3L), page(SortOrder.ASCENDING)[0].childList.map { it.commentData.id })

        // New comments from the socket: only the ones not stored yet are kept.
        val missing = storage.insertMissingComments(listOf(comment(1, "2024-01-02 10:00:00"),
            comment(4, "2024-01-04 10:00:00")), 7)
        // Comment 1 is already stored for record 7, so only comment 4 comes back as missing.
        assertEquals(listOf(4L), missing.map { it.commentData.id })

        // Page 1 again replaces the record's comments: the update holds, the rest and their answers go.
        storage.saveComments(listOf(comment(1, "2024-01-02 10:00:00", votesPlus = 5)), 7, 42, 1)
        val stored = page(SortOrder.ASCENDING)
        // Saving page 1 again drops comments 2 and 4, which the new list lacks.
        assertEquals(listOf(1L), stored.map { it.commentData.id })
        // The stored copy of comment 1 takes the new upvote count of 5.
        assertEquals(5, stored[0].commentData.votesPlus)
        val realm = provider.openRealm()
        // Answer 3 is gone too, deleted along with its parent.
        assertNull(realm.where(CommentStoredObject::class.java).equalTo("id", 3L).findFirst())
        // Record 8's comment survives the replacement of record 7's page.
        assertEquals(listOf(9L), storage.getCommentPage(8, 1, 10, SortOrder.ASCENDING, 42).comments.map { it.commentData.id })
    }

    @Test
    fun answerDraftIsSavedUpdatedAndCleared() {
        storage.saveCommentAnswer(CommentDraft(null, null, "Гость", true, "Первый", 7, 5))
        storage.saveCommentAnswer(CommentDraft(null, null, "Аня", true, "Второй", 7, 6))
        // Drafts are kept per record and comment pair, so (7, 5) still reads its own text after
        // (7, 6) is saved.
        assertEquals("Первый", storage.getCommentAnswer(7, 5).answerText)

        // A second save for the same pair overwrites the text and the anonymous flag.
        storage.saveCommentAnswer(CommentDraft(null, null, "Гость", false, "Исправленный", 7, 5))
        val draft = storage.getCommentAnswer(7, 5)
        assertEquals("Исправленный", draft.answerText)
        assertEquals(false, draft.isAnonymous)

        storage.clearAnswerText(7, 5)
        // Clearing empties the text but still returns a draft for the pair.
        assertEquals("", storage.getCommentAnswer(7, 5).answerText)
        // No draft for this comment: a blank one, named as the last draft stored.
        assertEquals("Аня", storage.getCommentAnswer(7, 99).anonymousName)
    }

    @Test
    fun answerCountAndOwnCommentsAreKept() {
        storage.setAnswerCount(5)
        storage.decreaseAnswerCount(2)
        // 5 less 2 leaves 3; blockingFirst() takes the first value the observable emits.
        assertEquals(3, storage.observeAnswerCount().blockingFirst())

        val first = Comment("2024-01-01", 1, true, 0, 7, "Запись", "/r/7/", "a", 0, 1)
        val second = first.copy(id = 2, text = "b")
        storage.replaceComments(mutableListOf(first, second))
        storage.addComments(mutableListOf(first.copy(id = 3, text = "c")))
        // addComments appends after the replaced list, keeping the order of insertion.
        assertEquals(listOf("a", "b", "c"), storage.getComments().map { it.text })
        storage.replaceComments(mutableListOf(second))
        // replaceComments drops all earlier comments, including the one just added.
        assertEquals(listOf(2L), storage.getComments().map { it.id })
    }
}
