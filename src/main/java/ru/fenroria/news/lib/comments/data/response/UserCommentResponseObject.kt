package ru.fenroria.news.lib.comments.data.response

import unnamed.y80

/**
 * Nullable so that a missing payload yields an empty container instead of failing.
 */
data class UserCommentResponseObject(@y80("user_comments.data")
                                     val data: UserCommentsDataObject?)
