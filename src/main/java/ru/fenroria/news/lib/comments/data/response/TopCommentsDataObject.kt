/*
 * Groups ranked comments into negative, popular, positive and votes lists, and any of the lists
 * may be null.
 */
package ru.fenroria.news.lib.comments.data.response

/**
 * The lists are mutable, so consumers can reorder or trim them in place.
 */
data class TopCommentsDataObject(val negative: MutableList<TopCommentObject>?,
                                 val popular: MutableList<TopCommentObject>?,
                                 val positive: MutableList<TopCommentObject>?,
                                 val votes: MutableList<TopCommentObject>?)
