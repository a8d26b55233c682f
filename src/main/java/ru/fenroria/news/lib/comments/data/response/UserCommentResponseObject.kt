/*
 * Wraps the payload found under the user_comments JSON key.
 */
package ru.fenroria.news.lib.comments.data.response

import com.google.gson.annotations.SerializedName

/**
 * Null here makes the mapper return an empty container.
 */
data class UserCommentResponseObject(@SerializedName("user_comments")
                                     val data: UserCommentsDataObject?)
