/*
 * Payload holding the comment list, status fields and meta carrying the total count.
 */
package ru.fenroria.news.lib.comments.data.response

/**
 * The mapper reads only data and meta.
 */
data class UserCommentsDataObject(val data: List<UserCommentObject>?,
                                  val error: String?,
                                  val statusCode: Int?,
                                  val meta: MetaObject?,
                                  val type: String?)
