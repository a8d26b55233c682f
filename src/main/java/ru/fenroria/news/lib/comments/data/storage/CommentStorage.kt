/*
 * Implements CommentsStorage on Realm, with a Realm instance from ConfigStore that each method
 * opens and then closes through use or finally. It keeps a single comment page of CommentSummary
 * rows and per-record comments filtered by recordId, regionId and level. It also keeps answer
 * drafts keyed by record and parent, an answer counter row, received answers grouped in
 * CommentBlock rows, and the ids of answers already seen. Some writes go through
 * executeTransactionAsync and return before they commit. The rest run synchronously and report
 * failure by returning false or an empty result.
 */
package ru.fenroria.news.lib.comments.data.storage

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import ru.fenroria.news.lib.comments.data.response.NewAnswersObject
import ru.fenroria.news.lib.comments.data.storage.entities.CommentAnswerStoredObject
import ru.fenroria.news.lib.comments.data.storage.entities.CommentStoredObject
import ru.fenroria.news.lib.comments.data.storage.entities.CountAnswerStoredObject
import ru.fenroria.news.lib.comments.data.storage.entities.mapToComment
import ru.fenroria.news.lib.comments.data.storage.entities.mapToStoredObject
import ru.fenroria.news.lib.comments.domain.entity.Comment
import ru.fenroria.news.lib.comments.domain.entity.CommentDraft
import ru.fenroria.news.lib.comments.domain.entity.CommentEntry
import ru.fenroria.news.lib.comments.domain.entity.SortOrder
import unnamed.CommentsPage
import unnamed.ConfigStore
import io.reactivex.Flowable
import unnamed.pageOf
import unnamed.getRealmInstance
import kotlin.concurrent.thread
import kotlin.math.max

class CommentStorage(private val realmWrapper: ConfigStore) : CommentsStorage {
    override fun addComments(comments: MutableCollection<Comment>) {
        // The transaction is queued and runs asynchronously, so this method returns before it
        // commits. A getComments call made right afterwards may not see the added comments yet.
        realmWrapper.getRealmInstance().use { realm -> realm.executeTransactionAsync(AddCommentsTransaction(comments)) }
    }

    override fun markAnswersSeen(ids: MutableCollection<Long>) {
        realmWrapper.getRealmInstance().use { realm -> realm.executeTransactionAsync(MarkAnswersSeenTransaction(ids)) }
    }

    /**
     * The ids are copied into a plain list while the Realm is still open, so the result stays
     * usable after close.
     */
    override fun getSeenAnswerIds(): Collection<Long> {
        return realmWrapper.getRealmInstance().use { realm ->
            realm.where(SeenAnswer::class.java).findAll().map { it.answerId }
        }
    }

    override fun clearSeenAnswers() {
        realmWrapper.getRealmInstance().use { realm ->
            realm.executeTransactionAsync(ClearSeenAnswersTransaction())
        }
    }

    override fun getComments(): List<Comment> {
        return realmWrapper.getRealmInstance().use { realm ->
            realm.where(CommentPage::class.java).findFirst()?.comments?.map {
                it.toComment()
            }.orEmpty()
        }
    }

    override fun replaceComments(comments: MutableCollection<Comment>) {
        realmWrapper.getRealmInstance().use { realm ->
            realm.executeTransactionAsync(ReplaceCommentsTransaction(comments))
        }
    }

    /**
     * Any exception thrown by the query is swallowed and an empty page is returned. The Realm is
     * closed in finally whether the query succeeds or fails.
     */
    override fun getCommentPage(
        recordId: Long,
        offset: Int,
        count: Int,
        sorting: SortOrder,
        regionId: Int
    ): CommentsPage {
        val realm = realmWrapper.getRealmInstance()
        try {
            return CommentsPage(queryComments(realm, recordId, offset, count, sorting, regionId))
        } catch (e: Exception) {
        } finally {
            realm.close()
        }
        return CommentsPage(emptyList())
    }

    private fun queryComments(
        realm: Realm,
        recordId: Long,
        offset: Int,
        count: Int,
        sort: SortOrder,
        regionId: Int
    ): List<CommentEntry> {
        // Every SortOrder other than ASCENDING maps to descending date order.
        val realmSort: Sort = if (sort == SortOrder.ASCENDING) Sort.ASCENDING else Sort.DESCENDING
        // Selects only the top-level comments (level 0) for the given record and region and sorts
        // them by date. It then passes them with offset and count to pageOf and maps the results
        // to CommentEntry before the caller closes the Realm.
        realm
            .where(CommentStoredObject::class.java)
            .equalTo("recordId", recordId)
            .and()
            .equalTo("regionId", regionId)
            .and()
            .equalTo("level", 0.toLong())
            .findAll()
            .sort("date", realmSort)
            .let { pageOf(it, offset, count) }
            .map { it.mapToComment() }
            .let { return it }
    }

    /**
     * Stores only the input entries whose id is not yet among the record's stored top-level
     * comments, in any region, and returns exactly those entries. For example, with stored ids 1
     * and 2 and input ids 2 and 3, both with parentId 0, only 3 is inserted and returned.
     */
    override fun insertMissingComments(
        commentList: List<CommentEntry>,
        recordId: Long
    ): List<CommentEntry> {
        val realm = realmWrapper.getRealmInstance()
        val missingComments = mutableListOf<CommentEntry>()
        try {
            // All inserts share one transaction. A failure part way through cancels every insert,
            // and the method then returns an empty list.
            realm.beginTransaction()
            val storedComments = realm.where(CommentStoredObject::class.java)
                .equalTo("recordId", recordId).and()
                .equalTo("level", 0.toLong())
                .findAll()

            for (item in commentList) {
                // The stored results are scanned once for each input item, so the cost grows with
                // the product of the two list sizes.
                if (storedComments.find { it.id == item.commentData.id } != null) {
                    continue
                }
                // Only entries whose own parentId is 0 are stored. They are saved under the
                // recordId argument and region 0.
                if (item.commentData.parentId == 0L) {
                    realm.copyToRealm(item.mapToStoredObject(recordId, 0))
                    missingComments.add(item)
                }
            }
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
            return mutableListOf()
        } finally {
            realm.close()
        }
        return missingComments
    }


    /**
     * The transaction runs synchronously. An exception thrown while opening the Realm or running
     * the transaction is printed and turned into false.
     */
    override fun saveComments(
        commentList: List<CommentEntry>,
        recordId: Long,
        regionId: Int,
        replaceLevel: Int,
    ): Boolean = try {
        realmWrapper.getRealmInstance().use { realm ->
            realm.executeTransaction(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    replaceRecordComments(realm, commentList, recordId, regionId, replaceLevel)
                }
            })
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * Always returns true. An exception from the transaction propagates to the caller instead of
     * turning into false.
     */
    override fun saveCommentAnswer(commentAnswer: CommentDraft): Boolean {
        realmWrapper.getRealmInstance().use { realm ->
            realm.executeTransaction(InsertCommentAnswerTransaction(commentAnswer))
        }
        return true
    }

    /**
     * Each answer is paired with its parent, looked up in parents by the answer's parentId
     * converted to a string. When that key is absent, StoredAnswer.create receives null for the
     * parent.
     */
    override fun saveAnswers(answers: NewAnswersObject): Boolean = try {
        // A null data or answers list gives an empty list. The insert transaction still runs with
        // no entries, and the method returns true.
        answers.data?.answers.orEmpty().let { list ->
            val parentsMap = answers.data?.parents.orEmpty()
            // StoredAnswer.create can return null. Null entries are dropped before the list is
            // passed to InsertAnswersTransaction.
            list.mapNotNull {
                StoredAnswer.create(it).also { comment ->
                    comment?.parentAnswer = StoredAnswer.create(parentsMap[it.parentId.toString()])
                }
            }.also { comments ->
                realmWrapper.getRealmInstance().use { realm ->
                    realm.executeTransaction(InsertAnswersTransaction(comments))
                }
            }
        }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * Returns true as soon as the asynchronous delete has been queued, before the delete itself
     * runs.
     */
    override fun clearThreads(): Boolean {
        realmWrapper.getRealmInstance().use { realm ->
            realm.executeTransactionAsync(ClearThreadsTransaction())
        }
        return true
    }

    /**
     * Deletes come first and only when replaceLevel is 1: each stored top-level comment for this
     * record and region is removed with cascadeDelete. With any other value, the new entries are
     * added alongside what is already stored.
     */
    private fun replaceRecordComments(
        realm: Realm,
        commentList: List<CommentEntry>,
        recordId: Long,
        regionId: Int,
        replaceLevel: Int
    ) {
        if (replaceLevel == 1) {
            realm.where(CommentStoredObject::class.java)
                .equalTo("recordId", recordId).and()
                .equalTo("regionId", regionId).and()
                .equalTo("level", 0.toLong())
                .findAll()
                .forEach { it.cascadeDelete() }
        }
        // Each entry is inserted with copyToRealm and tagged with the given recordId and regionId.
        commentList.forEach { realm.copyToRealm(it.mapToStoredObject(recordId, regionId)) }
    }

    /**
     * Calling refresh first makes drafts committed from other threads visible to this query. A
     * null name or text from a found draft becomes an empty string, and a null anonymity flag
     * becomes false. When no draft exists or the query throws, the method falls back to
     * defaultAnswer, which opens its own Realm.
     */
    override fun getCommentAnswer(recordId: Long, parentId: Long): CommentDraft {
        val realm = realmWrapper.getRealmInstance().apply { refresh() }
        try {
            val answer: CommentAnswerStoredObject? =
                realm
                    .where(CommentAnswerStoredObject::class.java)
                    .equalTo("recordId", recordId).and()
                    .equalTo("parentId", parentId)
                    .findFirst()
            if (answer != null) {
                return CommentDraft(
                    null,
                    null,
                    answer.anonymousName.orEmpty(),
                    answer.isAnonymous ?: false,
                    answer.answerText.orEmpty(),
                    recordId,
                    parentId
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            realm.close()
        }
        return defaultAnswer()
    }

    /**
     * Writes the counter as a CountAnswerStoredObject built with 0 as its first value, using
     * copyToRealmOrUpdate so that repeated calls update the same row.
     */
    override fun setAnswerCount(count: Int): Boolean {
        val realm = realmWrapper.getRealmInstance()
        try {
            realm.beginTransaction()
            val result = realm.where(CountAnswerStoredObject::class.java).findAll()
            result.realm
                .copyToRealmOrUpdate(CountAnswerStoredObject(0, count))
            realm.commitTransaction()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            realm.close()
        }
        return true
    }

    /**
     * If exactly one draft matches, its text is blanked and the row is kept along with the
     * anonymous name and flag. If more than one matches, only the first is deleted.
     */
    override fun clearAnswerText(recordId: Long, parentId: Long): Boolean {
        val realm = realmWrapper.getRealmInstance()
        try {
            realm.beginTransaction()
            realm.where(CommentAnswerStoredObject::class.java).equalTo("recordId", recordId).and()
                .equalTo("parentId", parentId)
                .findAll()?.also {
                    if (it.size == 1) {
                        it.first()?.answerText = ""
                    } else {
                        it.first()?.deleteFromRealm()
                    }
                }
            realm.commitTransaction()
        } catch (e: Exception) {
            e.printStackTrace()
            if (realm.isInTransaction) realm.cancelTransaction()
            return false
        } finally {
            realm.close()
        }
        return true
    }

    /**
     * Subtracts count from the stored total and clamps the result at zero. For example, a total of
     * 3 with a count of 5 stores 0. When no counter row exists, the total is taken as 0.
     */
    override fun decreaseAnswerCount(count: Int): Boolean {
        val realm = realmWrapper.getRealmInstance()
        try {
            realm.beginTransaction()
            val allCommentAnswers = realm.where(CountAnswerStoredObject::class.java).findAll()
            val total = allCommentAnswers.firstOrNull()?.total ?: 0
            allCommentAnswers.realm
                .copyToRealmOrUpdate(CountAnswerStoredObject(0, max(0, total - count)))
            realm.commitTransaction()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            realm.close()
        }
        return true
    }

    /**
     * asFlowable emits the counter results again whenever they change. Each emission is mapped to
     * the first row's total, or to 0 when no row or total exists.
     */
    override fun observeAnswerCount(): Flowable<Int> {
        val realm = realmWrapper.getRealmInstance()
        return try {
            realm.where(CountAnswerStoredObject::class.java)
                .findAll().asFlowable().map { it.extractTotal() }
        } catch (e: Exception) {
            e.printStackTrace()
            // If building the query throws, the caller gets a Flowable that completes without
            // emitting any value.
            Flowable.empty<Int>()
        }
    }

    private fun RealmResults<CountAnswerStoredObject>.extractTotal(): Int =
        if (this.size != 0) (this.first()?.total ?: 0) else 0

    /**
     * Starts from CommentDraft.create and carries over only the anonymous name of the last draft
     * in findAll order, using "Гость" when that name is null. With no stored drafts, the created
     * defaults are kept unchanged.
     */
    private fun defaultAnswer(): CommentDraft {
        return realmWrapper.getRealmInstance().use { realm ->
            val lastAnswer = realm.where(CommentAnswerStoredObject::class.java)
                .findAll().lastOrNull()
            CommentDraft.create().apply {
                if (lastAnswer != null) {
                    anonymousName = lastAnswer.anonymousName ?: "Гость"
                }
            }
        }
    }

    override fun clearOldCache() {
        // The purge runs on a new background thread and this method returns immediately.
        // deleteOldComments opens its own Realm on that thread, because a Realm instance is bound
        // to the thread that opened it.
        thread {
            deleteOldComments()
        }
    }

    private fun deleteOldComments() {
        val realm = realmWrapper.getRealmInstance()
        try {
            realm.beginTransaction()
            // The cutoff is ten days before now: 24 * 60 * 60 * 1000 = 86,400,000 ms per day,
            // times 10 gives 864,000,000 ms.
            val oldTimeStamp = System.currentTimeMillis() - 24 * 60 * 60 * 1000L * 10
            // Top-level comments whose cacheTimeStamp is before the cutoff are removed with
            // cascadeDelete. Drafts are removed by their own timeStamp in the same transaction,
            // which is cancelled if anything fails.
            realm.where(CommentStoredObject::class.java).equalTo("level", 0.toLong()).and()
                .lessThan("cacheTimeStamp", oldTimeStamp).findAll()
                .forEach { it.cascadeDelete() }
            realm.where(CommentAnswerStoredObject::class.java)
                .lessThan("timeStamp", oldTimeStamp).findAll().deleteAllFromRealm()
            realm.commitTransaction()
        } catch (e: Exception) {
            if (realm.isInTransaction) {
                realm.cancelTransaction()
            }
        } finally {
            realm.close()
        }
    }


    /**
     * The draft's first value is the string "recordId,parentId", so saving again for the same pair
     * through copyToRealmOrUpdate updates that row. It also refreshes the timestamp that
     * deleteOldComments uses to expire drafts.
     */
    private class InsertCommentAnswerTransaction(private val commentAnswer: CommentDraft) :
        Realm.Transaction {
        override fun execute(realm: Realm) {
            realm.copyToRealmOrUpdate(
                CommentAnswerStoredObject(
                    "${commentAnswer.recordId},${commentAnswer.parentId}",
                    commentAnswer.anonymousName,
                    commentAnswer.isAnonymous,
                    commentAnswer.answerText,
                    commentAnswer.recordId,
                    commentAnswer.parentId,
                    System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * Builds a new CommentPage from all the given comments and writes it with insertOrUpdate.
     * AddCommentsTransaction, by contrast, appends to the page already stored.
     */
    private class ReplaceCommentsTransaction(private val comments: MutableCollection<Comment>) :
        Realm.Transaction {
        override fun execute(realm: Realm) {
            val page = CommentPage()
            val list = RealmList<CommentSummary>()
            list.addAll(this.comments.map { it.toStoredComment() })
            page.attachComments(list)
            realm.insertOrUpdate(page)
        }
    }

    private class AddCommentsTransaction(private val comments: MutableCollection<Comment>) :
        Realm.Transaction {
        override fun execute(realm: Realm) {
            // Reuses the first stored page if one exists. Otherwise a new page gets an empty list
            // attached, so that the !! on the next step does not fail.
            var page = realm.where(CommentPage::class.java).findFirst()
            if (page == null) {
                page = CommentPage()
                page.attachComments(RealmList())
            }
            val list = page.comments!!
            // The new comments are appended after the ones already in the page, and insertOrUpdate
            // then writes the whole page.
            list.addAll(this.comments.map { it.toStoredComment() })
            realm.insertOrUpdate(page)
        }
    }

    private class ClearSeenAnswersTransaction : Realm.Transaction {
        override fun execute(realm: Realm) {
            // The seen ids are read into an array before anything is deleted, because `in` takes
            // an array and the SeenAnswer rows are removed next.
            val ids = realm.where(SeenAnswer::class.java).findAll().map { it.answerId }.toTypedArray()
            // Deletes only the stored answers whose id appears among the seen ids. Answers that
            // were never marked as seen stay in place.
            realm.where(StoredAnswer::class.java).`in`("id", ids).findAll().deleteAllFromRealm()
            realm.delete(SeenAnswer::class.java)
        }
    }

    private class MarkAnswersSeenTransaction(private val ids: MutableCollection<Long>) : Realm.Transaction {
        override fun execute(realm: Realm) {
            // Builds one SeenAnswer for each id and writes them all in a single insertOrUpdate
            // call.
            realm.insertOrUpdate(
                ids.map {
                    SeenAnswer().apply {
                        answerId = it
                    }
                }
            )
        }
    }

    private class ClearThreadsTransaction : Realm.Transaction {
        override fun execute(realm: Realm) {
            // Removes every CommentBlock row. This call deletes nothing from other classes.
            realm.delete(CommentBlock::class.java)
        }
    }

    private class InsertAnswersTransaction(private val comments: List<StoredAnswer?>) : Realm.Transaction {
        override fun execute(realm: Realm) {
            val w = RealmList<StoredAnswer?>()
            w.addAll(comments)
            val h1 = CommentBlock()
            h1.attachComments(w as RealmList<StoredAnswer>)
            // The answers are written first, and then a new CommentBlock that holds the same list.
            realm.insertOrUpdate(w)
            realm.insertOrUpdate(h1)

        }
    }
}
