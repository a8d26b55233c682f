/*
 * Keeps comments as a flat, depth-first list in which each item's level marks its nesting, plus
 * two lookups. indexById maps listed items to their positions. parentsById maps every registered
 * id, nested replies included, to its direct parent, with -1 for roots. Appends and inserts update
 * both maps, and positional edits rebuild indexById from scratch. A complete flag, together with
 * the list being non-empty, decides whether more can be loaded.
 */
package ru.fenroria.news.lib.comments.domain.entity

import unnamed.CommentAttachments
import unnamed.TopCommentItem

/**
 * Дерево комментариев с индексом по id для O(1) поиска
 */
class CommentTree {
    val comments: MutableList<Comment2> = mutableListOf()
    val pendingComments: MutableList<Comment2> = mutableListOf()
    private val indexById: MutableMap<Long, Int> = mutableMapOf()
    private val parentsById: MutableMap<Long, CommentsWithDirectParent> = mutableMapOf()
    val placeholders: MutableList<Any> = mutableListOf()
    var attachments: CommentAttachments? = null
    var totalCount: Int? = null
    private var complete = false

    data class CommentsWithDirectParent(private val comment: Comment2, val directParentId: Long)

    /**
     * Recurses through childList so nested replies are known by id even though only top-level
     * items of a batch get a list position.
     */
    private fun registerParents(comments: List<Comment2>, parentId: Long) {
        if (comments.isEmpty()) return
        comments.forEach { parent ->
            parentsById[parent.commentData.id] = CommentsWithDirectParent(parent, parentId)
            registerParents(parent.childList, parent.commentData.id)
        }
    }

    fun clearAll() {
        comments.clear()
        indexById.clear()
        parentsById.clear()
        complete = false
    }

    // -1: комментарий неизвестен, -2: известен, но отсутствует в списке
    fun indexOfId(id: Long): Int {
        return if (parentsById.containsKey(id)) {
            getIndexById(id) ?: -2
        } else {
            -1
        }
    }

    /**
     * Counts the run of following items nested deeper than item i; for levels [0,1,2,1,0] and i =
     * 0 the result is 3.
     */
    fun countChildren(i: Int): Int {
        val level = comments[i].level
        var count = 0
        for (next in i + 1 until comments.size) {
            if (comments[next].level <= level) break
            count++
        }
        return count
    }

    fun findCommentById(id: Long): Comment2? {
        val number = indexById[id]
        // Guards against a stored index left over after the list shrank.
        return if (number == null || number >= comments.size) {
            null
        } else {
            comments[number]
        }
    }

    /**
     * Removes `to` items right after position from, keeping the item at from itself, then
     * renumbers every remaining item.
     */
    fun removeRange(from: Int, to: Int) {
        comments.subList(from + 1, from + 1 + to).clear()
        indexById.clear()
        comments.forEachIndexed { index, value ->
            indexById[value.commentData.id] = index
        }
    }

    fun appendComments(children: List<Comment2>) {
        // New items take positions after the existing ones, so with 3 present two children get 3
        // and 4.
        val size = comments.size
        children.forEachIndexed { i, comment ->
            indexById[comment.commentData.id] = i + size
        }
        comments.addAll(children)
        registerParents(children, -1)
    }

    fun insertComments(index: Int, children: List<Comment2>) {
        comments.addAll(index, children)
        indexById.clear()
        // Inserting shifts every later item, so the whole index is rebuilt rather than patched.
        comments.forEachIndexed { i, comment ->
            indexById[comment.commentData.id] = i
        }
        registerParents(children, -1)
    }

    fun getIndexById(id: Long): Int? = indexById[id]

    /**
     * Walks up direct parents while each has no list position and stops at the first that has one.
     * The result starts with that listed ancestor and ends with the direct parent. A break in the
     * chain, including reaching -1, yields an empty list.
     */
    fun getAncestorIds(id: Long): List<Long> {
        val result = mutableListOf<Long>()
        var parentId = parentsById[id]?.directParentId ?: return listOf()
        while (indexById[parentId] == null) {
            result.add(parentId)
            parentId = parentsById[parentId]?.directParentId ?: return listOf()
        }
        result.add(parentId)
        return result.reversed()
    }

    fun getAttachmentsFor(id: Long): List<TopCommentItem> {
        val camps = attachments ?: return listOf()
        val list = mutableListOf<TopCommentItem>()
        camps.negative.forEach { top -> if (top.id == id) list.add(top) }
        camps.popular.forEach { top -> if (top.id == id) list.add(top) }
        camps.positive.forEach { top -> if (top.id == id) list.add(top) }
        camps.votes.forEach { top -> if (top.id == id) list.add(top) }
        return list
    }

    fun hasChildren(id: Long): Boolean {
        val indexById = getIndexById(id) ?: return false
        // Relies on depth-first order: a child directly follows its parent with a larger level.
        if (indexById + 1 >= comments.size) return false
        val current = comments[indexById]
        val next = comments[indexById + 1]
        return next.level > current.level
    }

    fun isEmpty(): Boolean {
        return comments.isEmpty()
    }

    /**
     * An empty tree reports false even when not marked complete.
     */
    fun canLoadMore(): Boolean = !complete && comments.isNotEmpty()

    fun reset(complete: Boolean) {
        indexById.clear()
        parentsById.clear()
        comments.clear()
        this.complete = complete
    }

    fun setComplete(complete: Boolean) {
        this.complete = complete
    }

}
