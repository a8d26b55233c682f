/*
 * New-comment message payload holding nullable comment, record and parent ids, all defaulting to
 * null.
 */
package ru.fenroria.news.lib.core.websocket

data class NewCommentData(
    var commentId: Long? = null,
    var recordId: Long? = null,
    var parentId: Long? = null,
)
