/*
 * Holds comment branches and meta; the branch parser reads both.
 */
package ru.fenroria.news.lib.comments.data.response

data class DataObject(
        val commentBranches: List<CommentObject>?,
        val meta: MetaObject?
)
