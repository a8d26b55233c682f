/*
 * Converts between the domain Comment and User types and the storage types CommentSummary, Links
 * and StoredUser by copying fields one at a time. CommentStorage uses toStoredComment when it
 * writes the comment page and toComment when it reads that page back.
 */
package ru.fenroria.news.lib.comments.data.storage

import ru.fenroria.news.lib.comments.data.response.LinksObject
import ru.fenroria.news.lib.comments.domain.entity.Comment
import ru.fenroria.news.lib.comments.domain.entity.User

/**
 * The arguments are positional, so their order must match the Comment constructor's parameter
 * order. Swapping two parameters of the same type would still compile but would store the values
 * in the wrong fields.
 */
fun CommentSummary.toComment(): Comment =
    Comment(date, id, deleted, parentId, recordId, authorNick, authorAvatar,
    text, votesMinus, votesPlus)

fun Comment.toStoredComment(): CommentSummary {
    // The receiver is captured here because inside apply, this refers to the new CommentSummary
    // rather than the Comment.
    val comment = this
    return CommentSummary().apply {
        id = comment.id
        date = comment.date
        deleted = comment.isPublished
        parentId = comment.parentId
        recordId = comment.recordId
        authorNick = comment.recordTitle
        authorAvatar = comment.recordUrl
        text = comment.text
        votesMinus = comment.votesMinus
        votesPlus = comment.votesPlus
    }
}

/**
 * A null linksObject still produces a Links instance, with both href and type set to null.
 */
fun toLinks(linksObject: LinksObject?): Links = Links().apply {
    href = linksObject?.comment
    type = linksObject?.thread
}

/**
 * A null user gives null rather than an empty StoredUser, and a null trusted flag is stored as
 * false.
 */
fun toThreadEntity(entity: User?): StoredUser? {
    if ( entity == null) {
        return null
    }
    return StoredUser().apply {
        id = entity.id
        avatar = entity.avatar
        email = entity.email
        link =entity.link
        nick = entity.nick
        sex = entity.sex
        trusted = entity.trusted ?: false
    }
}
