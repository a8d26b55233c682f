/*
 * Turns raw response objects into domain values. newsId pulls a numeric id out of a thread link.
 * parseToUserCommentsContainer maps user comments into a UserCommentsContainer and fills in
 * defaults for missing fields.
 */
@file:JvmName("UserCommentResponseObjectKt")

package ru.fenroria.news.lib.comments.data.response

import ru.fenroria.news.lib.comments.domain.entity.Comment
import unnamed.UserCommentsContainer

fun AnswersObject.newsId(): Long {
    // A missing links or thread gives 0.
    if (this.links?.thread == null) return 0L
    // drops the last ten characters of the thread link, the id is the segment after the last "/"
    val temp = links.thread.substring(0, links.thread.lastIndex - 9)
    return temp
            .substring(temp.lastIndexOf("/") + 1)
            .toLongOrNull() ?: 0L
}

fun UserCommentResponseObject?.parseToUserCommentsContainer(): UserCommentsContainer {
    val userComments = this?.data?.data
    // A null receiver, null payload or empty list all give no comments and a total of 0.
    if (userComments.isNullOrEmpty()) return UserCommentsContainer(emptyList<Comment>(), 0)
    val comments = userComments.map {
        Comment(
                date = it.date ?: "",
                id = it.id ?: 0L,
                isPublished = it.isPublished ?: true,
                parentId = it.parentId ?: 0L,
                recordId = it.recordId ?: 0L,
                recordTitle = it.recordTitle ?: "",
                recordUrl = it.recordUrl ?: "",
                text = it.text ?: "",
                votesMinus = it.votesMinus ?: 0,
                votesPlus = it.votesPlus ?: 0
        )
    }
    // The total comes from meta, not from the list size, and falls back to 0.
    return UserCommentsContainer(comments, this?.data?.meta?.total ?: 0)
}
