/*
 * Read-only snapshot of a comment's ids, text, author nick and votes; the votes default to zero.
 */
package ru.fenroria.news.lib.comments.domain.entity

class CommentSnapshot(val isInTop: Boolean,
                      val id: Long,
                      val parentId: Long,
                      val text: String,
                      val nick: String, val votesMinus: Int = 0, val votesPlus: Int = 0)
