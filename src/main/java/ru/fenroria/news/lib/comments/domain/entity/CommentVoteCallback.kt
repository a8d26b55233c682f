/*
 * Callbacks for vote, mark and completion events, keyed by comment id.
 */
package ru.fenroria.news.lib.comments.domain.entity


interface CommentVoteCallback {

  fun onVoted(id: Long, itemId: Long, isUp: Boolean)

  fun onMarked(id: Long, isMark: Boolean)

  fun onCompleted(id: Long, completion: () -> Unit)
}
